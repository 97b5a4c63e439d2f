/*
 * Base activity that inflates a ViewBinding, builds three dialogs, and obtains its ViewModel
 * through Koin from the second generic argument. In onCreate, the binding and dialogs are created
 * before the content is set, then view listeners are set up, then ViewModel listeners are
 * attached.
 */
package com.telsanix.seller.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.telsanix.seller.widgets.CustomAlertDialog
import com.telsanix.seller.widgets.CustomMessageDialog
import com.telsanix.seller.widgets.CustomProgressDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

abstract class ViewBindingActivity<VB: ViewBinding, VM : ViewModel> constructor() : AppCompatActivity() {

    abstract fun inflateLayout(layoutInflater: LayoutInflater): VB

    abstract fun viewListeners()

    abstract fun viewModelListeners(viewModel: VM)

    /**
     * Works only when the concrete activity directly extends this class with concrete type
     * arguments, because index 1 must be a Class.
     */
    private fun viewModelClass(): KClass<VM> {
        return ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>).kotlin
    }
    val viewModel : VM by lazy {
        getViewModel(clazz = viewModelClass())
    }
    lateinit var binding : VB
        protected set

    lateinit var progressDialog: CustomProgressDialog
    lateinit var messageDialog: CustomMessageDialog
    lateinit var alertDialog: CustomAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before setContentView and before the listener hooks, which all
        // read it.
        binding = inflateLayout(layoutInflater)
        progressDialog = CustomProgressDialog(this)
        messageDialog = CustomMessageDialog(this)
        alertDialog = CustomAlertDialog(this)
        setContentView(binding.root)
        viewListeners()
        // Passing viewModel here forces its lazy creation during onCreate.
        viewModelListeners(viewModel)

    }
}
