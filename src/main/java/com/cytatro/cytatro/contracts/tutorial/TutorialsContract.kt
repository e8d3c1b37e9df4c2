/*
 * Neither interface extends BaseContract; ProfileDataContract mixes both in to look up an Android
 * view for each TutorialType.
 */
package com.cytatro.cytatro.contracts.tutorial

import com.cytatro.cytatro.utils.TutorialType

interface TutorialsContract {
    interface View  {
        fun getTutorialView(tutorialType: TutorialType): android.view.View?
        fun showTutorialHint()
    }
    interface Presenter
}
