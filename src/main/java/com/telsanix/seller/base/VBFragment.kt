/*
 * Base fragment that inflates a ViewBinding, creates three dialogs bound to the host activity, and
 * resolves its ViewModel through Koin from the second generic argument. On the lifecycle path,
 * onCreateView inflates the binding and builds the dialogs. onViewCreated then calls initViews
 * before initViewModel, so views exist before observers attach. onDestroyView drops the binding,
 * so the binding is only usable between those two callbacks.
 */
package com.telsanix.seller.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.telsanix.seller.widgets.CustomAlertDialog
import com.telsanix.seller.widgets.CustomMessageDialog
import com.telsanix.seller.widgets.CustomProgressDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class VBFragment<VBind: ViewBinding, VModel: ViewModel> : Fragment() {

    abstract fun initViewModel()

    abstract fun initViews()

    abstract fun bindingInflater(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachParent: Boolean
    ): VBind

    private var _binding: ViewBinding? = null

    /**
     * The reflection reads the generic superclass of the concrete class, so a subclass must extend
     * VBFragment directly with concrete types. For example, class A : VBFragment<ABinding, AVM>()
     * yields AVM at index 1.
     */
    private fun viewModelClass(): KClass<VModel> {
        return ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VModel>).kotlin
    }

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView, when _binding is null.
     */
    protected val binding: VBind
        get() = _binding!! as VBind

    /**
     * Resolved on first access, after which the same instance is kept for the fragment's lifetime.
     */
    val viewModel: VModel by lazy {
        getViewModel(clazz = viewModelClass())
    }

    lateinit var progressDialog: CustomProgressDialog
    lateinit var messageDialog: CustomMessageDialog
    lateinit var alertDialog: CustomAlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater, container, false)
        // The host activity must be an AppCompatActivity, otherwise these casts throw
        // ClassCastException.
        progressDialog = CustomProgressDialog(requireActivity() as AppCompatActivity)
        messageDialog = CustomMessageDialog(requireActivity() as AppCompatActivity)
        alertDialog = CustomAlertDialog(requireActivity() as AppCompatActivity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This runs after initViews, so observers can safely touch views that initViews has
        // already configured.
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
