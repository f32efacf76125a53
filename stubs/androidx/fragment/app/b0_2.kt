// Stands in for androidx.fragment.app.FragmentManager under its shrunk name androidx.fragment.app.b0_2.
package androidx.fragment.app

typealias b0_2 = FragmentManager
