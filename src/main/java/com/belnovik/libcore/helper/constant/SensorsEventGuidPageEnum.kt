/*
 * Gives each welcome, tutorial-video and tutorial-completion screen a fixed string label. toString
 * returns that label instead of the constant name, so string templates and concatenation emit the
 * label. Constants are grouped by entry route: the normal welcome flow, the welcome flow after a
 * model failure, tutorials opened from the model list, from the shoot page or after a model
 * failure, and the completion screens. Because labels differ from names, valueOf must be given the
 * constant name, not the label.
 */
package com.belnovik.libcore.helper.constant

enum class SensorsEventGuidPageEnum(private val pageName: String) {
    //正常模型相遇欢迎页
    WelcomeRootPage("WelcomeRootPage"),
    Welcome1Page("Welcome1Page"),
    Welcome2Page("Welcome2Page"),
    Welcome3Page("Welcome3Page"),
    //模型失败相遇欢迎页
    ModelFailedWelcomeRootPage("ModelFailedTutorialRootPage"),
    ModelFailedWelcome1Page("ModelFailedTutorial1Page"),
    ModelFailedWelcome2Page("ModelFailedTutorial2Page"),
    ModelFailedWelcome3Page("ModelFailedTutorial3Page"),
    //模型列表教学页
    TutorialRootPage("TutorialRootPage"),
    /**
     * Constant names put an underscore between the two numbers while labels use a hyphen, e.g.
     * TutorialVideo1_1Page prints as TutorialVideo1-1Page.
     */
    TutorialVideo1_1Page("TutorialVideo1-1Page"),
    TutorialVideo1_2Page("TutorialVideo1-2Page"),
    TutorialVideo1_3Page("TutorialVideo1-3Page"),
    TutorialVideo2_1Page("TutorialVideo2-1Page"),
    TutorialVideo2_2Page("TutorialVideo2-2Page"),
    TutorialVideo2_3Page("TutorialVideo2-3Page"),
    TutorialVideo2_4Page("TutorialVideo2-4Page"),
    //拍摄页教学页
    TutorialRootPageFromShootPage("TutorialRootPageFromShootPage"),
    TutorialVideo1_1PageFromShootPage("TutorialVideo1-1PageFromShootPage"),
    TutorialVideo1_2PageFromShootPage("TutorialVideo1-2PageFromShootPage"),
    TutorialVideo1_3PageFromShootPage("TutorialVideo1-3PageFromShootPage"),
    TutorialVideo2_1PageFromShootPage("TutorialVideo2-1PageFromShootPage"),
    TutorialVideo2_2PageFromShootPage("TutorialVideo2-2PageFromShootPage"),
    TutorialVideo2_3PageFromShootPage("TutorialVideo2-3PageFromShootPage"),
    TutorialVideo2_4PageFromShootPage("TutorialVideo2-4PageFromShootPage"),
    //模型失败教学页
    TutorialRootPageFromModelFailed("ModelFailedTutorialRootPage"),
    TutorialVideo1_1PageFromModelFailed("ModelFailedTutorialVideo1-1Page"),
    TutorialVideo1_2PageFromModelFailed("ModelFailedTutorialVideo1-2Page"),
    TutorialVideo1_3PageFromModelFailed("ModelFailedTutorialVideo1-3Page"),
    TutorialVideo2_1PageFromModelFailed("ModelFailedTutorialVideo2-1Page"),
    TutorialVideo2_2PageFromModelFailed("ModelFailedTutorialVideo2-2Page"),
    TutorialVideo2_3PageFromModelFailed("ModelFailedTutorialVideo2-3Page"),
    TutorialVideo2_4PageFromModelFailed("ModelFailedTutorialVideo2-4Page"),
    //教学完成页
    ModelFailedTutorialCongratsPage("ModelFailedTutorialCongratsPage"),
    TutorialCongratsPage("TutorialCongratsPage");

    override fun toString(): String {
        return pageName
    }
}
