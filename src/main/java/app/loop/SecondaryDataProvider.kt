package app.loop

/**
 * Supplies the hosting activity's ViewModel store (0), creation extras (1)
 * or ViewModel factory (any other index).
 */
class SecondaryDataProvider<RESULT>(private val fragment: LoopInscriptionOptionsFragment, private val index: Int) : (() -> RESULT?){
    /**
     * Same as FragmentDataProvider but with a nullable result. The cast is unchecked, so a
     * mismatched index and RESULT fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RESULT? {
        return when(index) {
            0-> fragment.requireActivity().viewModelStore
            1-> fragment.requireActivity().defaultViewModelCreationExtras
            else-> fragment.requireActivity().defaultViewModelProviderFactory
        } as RESULT?
    }
}
