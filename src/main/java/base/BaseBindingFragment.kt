package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a binding: the subclass inflates it in createBinding (or createView,
 * or inflateBinding), the base keeps it in binding / mBinding and calls initData once the view
 * exists.
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    lateinit var binding: T

    val mBinding: T
        get() = binding

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T =
        createView(inflater, container, savedInstanceState)

    open fun createView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): T =
        inflateBinding(inflater, parent, savedInstanceState)

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): T =
        throw IllegalStateException("${javaClass.name} creates no binding")

    open fun initData() {
    }

    /** Called from onCreate, before the view exists: transitions and other setup of the fragment itself. */
    open fun onInit(savedInstanceState: Bundle?) {
    }

    /** Called from onCreate after onInit: the enter and shared-element transitions. */
    open fun prepareTransitions(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit(savedInstanceState)
        prepareTransitions(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
