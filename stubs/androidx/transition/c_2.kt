// Stands in for a shrunk name of AndroidX Transition's AutoTransition (fade out, move, fade in):
// hands on to it.
package androidx.transition

class c_2 : AutoTransition()
