package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Pairs a [ViewModel] class with the function that creates it from [CreationExtras].
 */
public class ViewModelInitializer<T : ViewModel>(
    public val clazz: Class<T>,
    public val initializer: CreationExtras.() -> T,
)
