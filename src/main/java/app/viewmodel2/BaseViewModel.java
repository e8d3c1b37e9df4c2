package app.viewmodel2;

import androidx.lifecycle.ViewModel;

/**
 * Base class for the screen view models.
 */
public abstract class BaseViewModel extends ViewModel {
}
