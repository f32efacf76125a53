package com.transsion.module.sport.view.widget

class SportViewPlugin : dy.a_2 {

    override fun onAttachedToEngine(binding: dy.a_2.b_2) {
        // The Flutter side must request this same view type string.
        binding.e.registerViewFactory("sport", CountDownAnimViewFactory())
    }

    override fun onDetachedFromEngine(binding: dy.a_2.b_2) {
    }
}
