/*
 * Turns one-argument calls into navigation on a shared NavigationDispatcher, with the behaviour
 * picked by a classId fixed at construction. Case 0 fills a GraphBuilder with nine destinations
 * whose content is built around the same dispatcher. The other cases cast the input to one route
 * type, reject null and navigate to it, some after wrapping or rebuilding it. Most branches return
 * the Unit singleton, while cases 18, 22 and 28 return Boolean.TRUE. An input of the wrong type
 * fails with ClassCastException at the cast.
 */
package unnamed;

public final class EventDispatchFunction implements SuspendFunction1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case, and any other value,
     * including negative bytes, takes the default EmptyStateScope branch.
     */
    public final byte classId;
    /**
     * Dispatcher that every branch navigates with, and that case 0 hands to each destination's
     * NavDestinationContent.
     */
    public final NavigationDispatcher pipeline;

    /**
     * Stores the dispatcher and branch id as given; neither is checked until invoke runs.
     */
    public EventDispatchFunction(NavigationDispatcher navigator, byte classId) {
        this.classId = classId;
        this.pipeline = navigator;
    }

    /**
     * The input is cast to the type its branch expects, so callers must pass an object matching
     * classId. A null input fails at the getClass call before any navigation happens.
     */
    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object input) {
        byte classId = this.classId;
        KotlinUnit defaultUnit = KotlinUnit.INSTANCE;
        NavigationDispatcher navigator = this.pipeline;

        switch (classId) {
            case 0:
                // Registers nine destinations in a fixed order, one per class token from
                // ReflectionHelper. Each destination also gets two TransitionSpec constants and a
                // ContentSlot wrapping a NavDestinationContent.
                GraphBuilder graphBuilder = (GraphBuilder) input;
                graphBuilder.getClass();


                // The byte given to NavDestinationContent runs 0 through 8 in registration order,
                // and each ContentSlot gets its own integer key with the flag true. When editing,
                // keep each block's id, key, class token and transition pair together.
                NavDestinationContent navDestinationContent = new NavDestinationContent(navigator, (byte) 0);
                ContentSlot navContentSlot = new ContentSlot(1148219358, true, navDestinationContent);
                // popLeftSpec is reassigned before every destination call and passed as the third
                // argument, after a different TransitionSpec constant in the second slot.
                TransitionSpec popLeftSpec = TransitionSpec.TRANSITION_L;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(DeleteAccount.class), TransitionSpec.TRANSITION_M, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 1);
                navContentSlot = new ContentSlot(-1005514968, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_N;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(ModelSheetScope.class), TransitionSpec.TRANSITION_O, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 2);
                navContentSlot = new ContentSlot(-1316024954, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_P;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(SettingsListScope.class), TransitionSpec.TRANSITION_Q, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 3);
                navContentSlot = new ContentSlot(-806919746, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_R;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(ActionEvent.class), TransitionSpec.TRANSITION_S, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 4);
                navContentSlot = new ContentSlot(84553944, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_T;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(SignUp.class), TransitionSpec.TRANSITION_C, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 5);
                navContentSlot = new ContentSlot(1060039494, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_D;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(ModelDialogScope.class), TransitionSpec.TRANSITION_E, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 6);
                navContentSlot = new ContentSlot(-487349407, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_F;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(HomeMenuScope.class), TransitionSpec.TRANSITION_G, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 7);
                navContentSlot = new ContentSlot(327056313, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_H;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(ResetPasswordRequest.class), TransitionSpec.TRANSITION_I, popLeftSpec, navContentSlot);

                navDestinationContent = new NavDestinationContent(navigator, (byte) 8);
                navContentSlot = new ContentSlot(559738798, true, navDestinationContent);
                popLeftSpec = TransitionSpec.TRANSITION_J;
                graphBuilder.destination(ReflectionHelper.kotlinClassOf(HomeTopBarScope.class), TransitionSpec.TRANSITION_K, popLeftSpec, navContentSlot);

                // Registration has no result value, so this branch returns the Unit singleton.
                return defaultUnit;
            case 1:
                // In the plain route branches the input already is a destination, so it goes
                // straight to navigateWithDefaults. Several case numbers share a route type;
                // HomeMenuScope, for example, is handled in cases 1, 4, 6, 10 and 11.
                HomeMenuScope route1 = (HomeMenuScope) input;
                route1.getClass();
                // navigateWithDefaults is a static helper that takes the dispatcher first and the
                // route second.
                NavigationDispatcher.navigateWithDefaults(navigator, route1);
                return defaultUnit;
            case 2:
                HomeTopBarScope route2 = (HomeTopBarScope) input;
                route2.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route2);
                return defaultUnit;
            case 3:
                ResetPasswordRequest route3 = (ResetPasswordRequest) input;
                route3.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route3);
                return defaultUnit;
            case 4:
                HomeMenuScope route4 = (HomeMenuScope) input;
                route4.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route4);
                return defaultUnit;
            case 5:
                HomeTopBarScope route5 = (HomeTopBarScope) input;
                route5.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route5);
                return defaultUnit;
            case 6:
                HomeMenuScope route6 = (HomeMenuScope) input;
                route6.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route6);
                return defaultUnit;
            case 7:
                SignUp route7 = (SignUp) input;
                route7.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route7);
                return defaultUnit;
            case 8:
                ActionEvent route8 = (ActionEvent) input;
                route8.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route8);
                return defaultUnit;
            case 9:
                HomeTopBarScope route9 = (HomeTopBarScope) input;
                route9.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route9);
                return defaultUnit;
            case 10:
                HomeMenuScope route10 = (HomeMenuScope) input;
                route10.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route10);
                return defaultUnit;
            case 11:
                HomeMenuScope route11 = (HomeMenuScope) input;
                route11.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route11);
                return defaultUnit;
            case 12:
                SearchQuery route12 = (SearchQuery) input;
                route12.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route12);
                return defaultUnit;
            case 13:
                EmptyStateScope route13 = (EmptyStateScope) input;
                route13.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route13);
                return defaultUnit;
            case 14:
                DeleteSelection route14 = (DeleteSelection) input;
                route14.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route14);
                return defaultUnit;
            case 15:
                ToolbarScope route15 = (ToolbarScope) input;
                route15.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route15);
                return defaultUnit;
            case 16:
                UploadSetup route16 = (UploadSetup) input;
                route16.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route16);
                return defaultUnit;
            case 17:
                ImageScope route17 = (ImageScope) input;
                route17.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route17);
                return defaultUnit;
            case 18:
                LinkPayload route18 = (LinkPayload) input;
                route18.getClass();
                // A LinkPayload is not a destination by itself. It is wrapped in a
                // SettingsListScope together with the int 3, and this branch returns Boolean.TRUE
                // rather than Unit.
                SettingsListScope destination18 = new SettingsListScope(3, route18);
                NavigationDispatcher.navigateWithDefaults(navigator, destination18);
                return Boolean.TRUE;
            case 19:
                ShareRequest route19 = (ShareRequest) input;
                route19.getClass();
                DialogFactoryCompanion companion19 = DialogFactory.Companion;
                // Goes through Navigation.navigateWithArgs with its three trailing arguments null,
                // instead of navigateWithDefaults.
                Navigation.navigateWithArgs(navigator, route19, null, null, null);
                return defaultUnit;
            case 20:
                ErrorScope route20 = (ErrorScope) input;
                route20.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route20);
                return defaultUnit;
            case 21:
                ToolbarScope route21 = (ToolbarScope) input;
                route21.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route21);
                return defaultUnit;
            case 22:
                ShareItemSource routeSource22 = (ShareItemSource) input;
                routeSource22.getClass();
                // The five ShareItemSource fields are read out and passed to createShareItem in a
                // different order: path, category, itemId, name, sourceType. Keep that order if
                // either side changes.
                String sharedItemId22 = routeSource22.itemId;
                ExploreCategory category22 = routeSource22.category;
                String sharedName22 = routeSource22.name;
                String sharedPath22 = routeSource22.path;
                String sourceType22 = routeSource22.sourceType;
                ShareItem shareItem = AppUtil.createShareItem(sharedPath22, category22, sharedItemId22, sharedName22, sourceType22);
                NavigationDispatcher.navigateWithDefaults(navigator, shareItem);
                return Boolean.TRUE;
            case 23:
                EmptyStateScope route22 = (EmptyStateScope) input;
                route22.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route22);
                return defaultUnit;
            case 24:
                BadgeScope badgeRoute = (BadgeScope) input;
                badgeRoute.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, badgeRoute);
                return defaultUnit;
            case 25:
                ImageScope route24 = (ImageScope) input;
                route24.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route24);
                return defaultUnit;
            case 26:
                LinkPayload route25 = (LinkPayload) input;
                route25.getClass();
                SettingsListScope screen25 = new SettingsListScope(3, route25);
                // Like case 18, this wraps the payload in a SettingsListScope with 3. It then
                // calls navigateTo with an ObserverTask built from MainRoute.INSTANCE and 5, and
                // returns Unit instead of Boolean.TRUE.
                navigator.navigateTo(screen25, new ObserverTask(MainRoute.INSTANCE, 5));
                return defaultUnit;
            case 27:
                ShareRequest route26 = (ShareRequest) input;
                route26.getClass();
                DialogFactoryCompanion companion27 = DialogFactory.Companion;
                Navigation.navigateWithArgs(navigator, route26, null, null, null);
                return defaultUnit;
            case 28:
                ShareItemSource routeSource27 = (ShareItemSource) input;
                routeSource27.getClass();
                String sharedItemId27 = routeSource27.itemId;
                ExploreCategory category27 = routeSource27.category;
                String sharedName27 = routeSource27.name;
                String sharedPath27 = routeSource27.path;
                String sourceType27 = routeSource27.sourceType;
                // Same conversion as case 22: the source's fields feed createShareItem, the
                // resulting ShareItem is navigated to, and the branch returns Boolean.TRUE.
                ShareItem shareItem27 = AppUtil.createShareItem(sharedPath27, category27, sharedItemId27, sharedName27, sourceType27);
                NavigationDispatcher.navigateWithDefaults(navigator, shareItem27);
                return Boolean.TRUE;
            default:
                // Handles classId 29 and any value outside 0 to 28 by treating the input as an
                // EmptyStateScope, the same type used by cases 13 and 23.
                EmptyStateScope route28 = (EmptyStateScope) input;
                route28.getClass();
                NavigationDispatcher.navigateWithDefaults(navigator, route28);
                return defaultUnit;
        }
    }
}
