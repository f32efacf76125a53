// Stands in for androidx.fragment.app.FragmentActivity under its shrunk name androidx.fragment.app.n_2.
package androidx.fragment.app

typealias n_2 = FragmentActivity
