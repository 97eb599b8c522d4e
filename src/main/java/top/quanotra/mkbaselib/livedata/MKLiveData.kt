package top.quanotra.mkbaselib.livedata

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * description: ViewModel 向页面发送数据和事件用的LiveData
 */
class MKLiveData<T> : MutableLiveData<T>() {

    /**
     * Delivers values while the activity is at least started; the observer goes with the activity.
     */
    fun observeInActivity(activity: LifecycleOwner, observer: Observer<in T>) {
        observe(activity, observer)
    }

    /**
     * Bound to the fragment itself, so it can be registered before the fragment's view exists.
     */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment, observer)
    }
}
