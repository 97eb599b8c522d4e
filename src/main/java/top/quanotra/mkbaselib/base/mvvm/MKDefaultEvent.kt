/*
 * Groups lazily created MKLiveData channels for dialog, navigation, back-press, view-state and
 * toast requests, each built only on first access so unused channels cost nothing.
 */
package top.quanotra.mkbaselib.base.mvvm

import top.quanotra.mkbaselib.livedata.MKLiveData

class MKDefaultEvent{
    val showDialogEvent by lazy { MKLiveData<String>() }
    val dismissDialogEvent by lazy { MKLiveData<Boolean>() }
    /**
     * The map's keys and values are left for observers to interpret.
     */
    val startActivityEvent by lazy { MKLiveData<Map<String, Any>>() }
    val finishEvent by lazy { MKLiveData<Boolean>() }
    val onBackPressedEvent by lazy { MKLiveData<Boolean>() }

    val changeViewToErrorEvent by lazy { MKLiveData<Boolean>() }
    val changeViewToEmptyEvent by lazy { MKLiveData<Boolean>() }
    val changeViewToLoadingEvent by lazy { MKLiveData<Boolean>() }
    val changeViewToNormalEvent by lazy { MKLiveData<Boolean>() }
    val onErrorViewEvent by lazy { MKLiveData<Boolean>() }
    val onEmptyViewEvent by lazy { MKLiveData<Boolean>() }

    /**
     * Carries an Int rather than text.
     */
    val onToastEvent by lazy { MKLiveData<Int>() }
}
