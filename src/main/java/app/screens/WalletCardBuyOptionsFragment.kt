/*
 * Shows the buy options for a wallet card as a list under a title chosen by the
 * WalletCardBuyOptionType in the arguments. onCreateView inflates the layout and requires the
 * list, description and title views. onViewCreated creates a WalletCardPresenter, registers a back
 * callback tied to the view lifecycle, sets the title for the type and attaches the adapter.
 * onDestroyView clears the presenter's b and the binding, and the next onViewCreated replaces the
 * presenter.
 */
package app.screens

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.ui.WalletCardPresenter
import app.compat.SerializableCompat
import app.databinding.ItemCategoryBlockBinding
import app.dispatch.LoaderException
import app.extensions.ViewVisibility
import app.ui.ViewRef
import app.ui.views.ActivityDelegateFragment
import app.ui4.MoviePosterAdapter
import androidx.viewbinding.ViewBindings
import com.cytatro.R

/**
 * Shows the buy options list. The title depends on the WalletCardBuyOptionType stored in the arguments under
 * TYPE_FLAG.
 */
internal class WalletCardBuyOptionsFragment : ActivityDelegateFragment(), ViewRef {

    var presenter: WalletCardPresenter? = null

    var binding: ItemCategoryBlockBinding? = null
    /**
     * lazy creates the adapter on first use and keeps it for the fragment's whole life, so a
     * recreated view reuses the same adapter.
     */
    val buyOptionsAdapter = lazy { MoviePosterAdapter(LambdaAdapter(this, 4)) }

    val type: WalletCardBuyOptionType
        get() {
            // The type is read from the arguments on every access. requireArguments throws when
            // there are no arguments, and a missing value throws IllegalStateException.
            return SerializableCompat.getSerializable(requireArguments(), TYPE_FLAG, WalletCardBuyOptionType::class.java)
                ?: throw IllegalStateException("WalletCardBuyOptionsFragment.Type not found")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_wallet_card_buy_options, container, false)
        // missingId always holds the id looked up last, so the exception names the first required
        // view that is absent.
        var missingId = R.id.recycler_wallet_buy_options
        val buyOptionsRecycler: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_wallet_buy_options)
        if (buyOptionsRecycler != null) {
            missingId = R.id.text_wallet_buy_options_description
            val descriptionText: AppCompatTextView? =
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.text_wallet_buy_options_description)
            if (descriptionText != null) {
                missingId = R.id.text_wallet_buy_options_title
                val titleText: AppCompatTextView? =
                    ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.text_wallet_buy_options_title)
                if (titleText != null) {
                    val layout = rootView as LinearLayout
                    binding = ItemCategoryBlockBinding(layout, buyOptionsRecycler, descriptionText, titleText, 0)
                    return layout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.b = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = WalletCardPresenter(this)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // callbacks do not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            androidx.fragment.app.p0_2(this, 20, false)
        )
        val itemCategoryBlockBinding = binding
        if (itemCategoryBlockBinding != null) {
            val nameText = itemCategoryBlockBinding.nameText
            val itemsRecycler = itemCategoryBlockBinding.itemsRecycler
            // This branches on ordinal, so reordering WalletCardBuyOptionType changes which title is shown.
            // Ordinals above 2 throw.
            when (type.ordinal) {
                0 -> {
                    // Title followed by a non-breaking space and the wallet icon
                    val builder = SpannableStringBuilder(getString(R.string.wallet_card_buy_options_title))
                        .append("\u00a0")
                        .append("\u00a0", ImageSpan(requireContext(), R.drawable.ic_wallet_card_buy_options, ImageSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The icon span covers only the second space.
                    nameText.text = SpannedString.valueOf(builder)
                }
                1 -> {
                    // The layout's title is kept for this type
                }
                2 -> nameText.setText(R.string.wallet_card_buy_style_options_title)
                else -> throw LoaderException(13)
            }
            // The list's size does not depend on its contents, so RecyclerView can skip
            // re-measuring itself when the adapter changes.
            itemsRecycler.setHasFixedSize(true)
            itemsRecycler.adapter = buyOptionsAdapter.value
            ViewVisibility.configureRecycler(itemsRecycler)
        }
    }

    companion object {
        /**
         * The type getter reads only this key, so callers must store the enum under this exact
         * string.
         */
        private const val TYPE_FLAG = "com.cytatro.WalletCardBuyOptions.TYPE_FLAG"
    }
}
