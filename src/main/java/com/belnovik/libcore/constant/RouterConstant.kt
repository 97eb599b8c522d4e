/*
 * Maps each page to a route string used for navigation, and block comments group the routes by
 * feature area. Every value is the same custom scheme prefix followed by the constant's own name,
 * so for example the value of MePage ends in MePage. A new page that follows this pattern keeps
 * its name and its route matching.
 */
package com.belnovik.libcore.constant

object RouterConstant {
    /**
     * Common
     */
    const val LanguageSettingPage = "route://LanguageSettingPage"

    /**
     * CreateModel
     */
    const val CreateProjectExpandPage = "route://CreateProjectExpandPage"
    const val RoomListPage = "route://RoomListPage"
    const val RoomScanPage = "route://RoomScanPage"

    /**
     * ModelLibrary
     */
    const val DraftListPage = "route://DraftListPage"
    const val ModelListPage = "route://ModelListPage"
    const val CouponListPage = "route://CouponListPage"

    /**
     * StartupWelcome
     */
    const val StartUpWelcomePage = "route://StartUpWelcomePage"
    const val NotQuizWelcomePage = "route://NotQuizWelcomePage"
    const val QuizOverWelcomePage = "route://QuizOverWelcomePage"
    /**
     * Login and sign-up are grouped with the welcome pages under StartupWelcome, not under
     * UserCenter.
     */
    const val LoginPage = "route://LoginPage"
    const val SignUpPage = "route://SignUpPage"

    /**
     * UserCenter
     */
    const val MePage = "route://MePage"
    const val AccountSettingsPage = "route://AccountSettingsPage"
    const val AboutAppPage = "route://AboutAppPage"

    const val FeedbackPage = "route://FeedbackPage"
    /**
     * The feedback and my-order routes still belong to the UserCenter group, even though a blank
     * line sets them apart.
     */
    const val MyOrderPage = "route://MyOrderPage"

    /**
     * StorageManager
     */
    const val StorageManagerPage = "route://StorageManagerPage"
    const val LicenseQuotePage = "route://LicenseQuotePage"

    /**
     * Invite
     */
    const val InviteFriendsPage = "route://InviteFriendsPage"

    /**
     * VIPPayment
     */
    const val VIPSubscriptionPage = "route://VIPSubscriptionPage"

    /**
     * OfficialModelList
     */
    const val OfficialModelListPage = "route://OfficialModelListPage"

    /**
     * ShootTutorial
     */
    const val ShotTutorialRootPage = "route://ShotTutorialRootPage"

    /**
     * Shoot
     */
    const val ShootPage = "route://ShootPage"
}
