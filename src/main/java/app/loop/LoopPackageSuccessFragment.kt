/*
 * Shows the confirmation screen after a package purchase. The layout is bound in onCreateView and
 * released in onDestroyView. Once the view exists, the optional arguments fill in the subtitle and
 * the cinema line, and both buttons go back to the inscription options screen.
 */
package app.loop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.views.BaseFragment
import com.cytatro.R
import com.cytatro.databinding.FragmentLoopPackageSuccessBinding
import java.util.Locale

class LoopPackageSuccessFragment : BaseFragment() {

	var binding: FragmentLoopPackageSuccessBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_loop_package_success, container, false)
		binding = FragmentLoopPackageSuccessBinding.bind(view)
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Without a binding, no listeners or texts are set.
		val binding = this.binding ?: return
		
		// Both buttons do the same thing: they pop back to the LoopInscriptionOptionsFragment
		// entry.
		binding.buttonSeeLoopCard.setOnClickListener {
			popTo(LoopInscriptionOptionsFragment::class.java.name, true)
		}

		binding.buttonLoopPackageClose.setOnClickListener {
			popTo(LoopInscriptionOptionsFragment::class.java.name, true)
		}

		// Setup dynamic texts if passed in args
		arguments?.let { args ->
			val packageName = args.getString("arg_package_name", "")
			val cinemaName = args.getString("arg_cinema_name", "")
			
			// The package name is uppercased with the default locale, so "plata" becomes "PLATA".
			// An absent key gives the "" default and an empty name.
			binding.textLoopPackageSubtitle.text =
				getString(R.string.loop_packages_success_title, packageName!!.uppercase(Locale.getDefault()))
			binding.textLoopPackageCinema.text = getString(R.string.loop_packages_success_subtitle, cinemaName)
		}
	}
}
