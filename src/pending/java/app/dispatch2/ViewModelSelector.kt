package app.dispatch2

public class ViewModelSelector(val owner: BillboardPresenter, val branch: Int) : st.a_2<Any?> {
    public override fun invoke(): Any? {
        // Branch 0 and 1 pick distinct accessors; any other value uses g().
        return when (branch) {
            0 -> owner.p0().k()
            1 -> owner.p0().h()
            else -> owner.p0().g()
        }
    }
}
