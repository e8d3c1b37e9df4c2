package app.loop

/**
 * Supplies the hosting activity's ViewModel store (0), creation extras (1)
 * or ViewModel factory (any other index).
 */
class FragmentDataProvider<RESULT>(private val fragment: LoopCardSuccessFragment, private val index: Int) : (() -> RESULT){
    /**
     * Unchecked cast: RESULT must match the index, such as ViewModelStore for 0, or a
     * ClassCastException surfaces where the result is used. requireActivity throws if the fragment
     * is detached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke():RESULT {
        return when(index) {
            0->{
                fragment.requireActivity().viewModelStore
            }
            1->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else-> fragment.requireActivity().defaultViewModelProviderFactory
        } as RESULT
    }
}
