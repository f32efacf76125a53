package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The step share screen's view model, bound to its layout as `step`. The shared numbers travel in
 * the screen's intent and go to its share fragment, so this holds nothing of its own.
 */
class StepShareViewModel : ViewModel()
