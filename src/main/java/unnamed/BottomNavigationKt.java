/*
 * Draws a bottom navigation bar from composable-style functions that each follow one pattern. Each
 * computes "dirty" bits from the caller's flags and composer comparisons, skips its body through
 * composer.X when nothing differs, and registers a restart lambda that holds the same arguments.
 * The static block fixes the colours, the corner radius and three tabs keyed by route.
 * BottomNavBar finds the model, scan and profile tabs in the list it is given. It stacks a rounded
 * background, a curve image and a weighted row holding the model and profile items, then overlays
 * CreateButton for the scan tab. Clicks reach onTabSelected through remembered y45 wrappers that
 * carry the clicked tab.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public abstract class BottomNavigationKt {
   public static final long tabBackgroundColor;
   public static final float tabCornerRadius;
   public static final long selectedTint;
   public static final long unselectedTint;
   public static final long indicatorTint;
   /**
    * Built from the array below, so its order is model, scan, profile.
    */
   public static final List tabs;

   static {
      int colorDefaults = zn1.h;
      tabBackgroundColor = zn1.c;
      // Used as the first argument of the vh8 border in TabIndicatorBorder.
      tabCornerRadius = 12.0F;
      // Passed into the vh8 border that TabIndicatorBorder draws.
      indicatorTint = r00.f(4279045647L);
      // NavTabItem tints a plain tab icon with selectedTint when the tab is selected, and with
      // unselectedTint otherwise.
      selectedTint = r00.f(4278768598L);
      unselectedTint = r00.f(4280690214L);
      // Routes here must match the literals "model", "scan" and "profile" that BottomNavBar
      // searches for. A tab with any other route is never drawn.
      BottomNavTab[] tabArray = new BottomNavTab[]{
         new BottomNavTab("model", R.string.feature_main_tab_models, R.drawable.ic_main_tab_model),
         new BottomNavTab("scan", R.string.feature_main_tab_scan, R.drawable.ic_main_tab_scan),
         new BottomNavTab("profile", R.string.feature_main_tab_profile, R.drawable.ic_main_tab_profile)
      };
      tabs = un1.c0(tabArray);
   }

   /**
    * selectedTab is matched against each tab's route with equals, so exactly one slot shows as
    * selected only if the routes are distinct. The modifier slot is always marked with 0xc00. When
    * the body runs, the layout and the restart lambda both use the empty modifier xe6.b instead of
    * the argument.
    */
   public static final void BottomNavBar(String selectedTab, List tabs, ml3 onTabSelected, af6 modifier, boolean profileEnabled, jn3 composer, int changed) {
      // Calling getClass on a null tabs or onTabSelected throws NullPointerException before
      // anything is drawn.
      tabs.getClass();
      onTabSelected.getClass();
      composer.f0(-875008895);
      // Each parameter owns a bit field. selectedTab gets 4 or 2, tabs 32 or 16, onTabSelected 256
      // or 128, modifier the fixed 0xc00, and profileEnabled 16384 or 8192, each chosen by the
      // composer's f, h or g check.
      int dirty = changed | (composer.f(selectedTab) ? 4 : 2) | (composer.f(tabs) ? 32 : 16) | (composer.h(onTabSelected) ? 256 : 128) | 0xc00
         | (composer.g(profileEnabled) ? 16384 : 8192);
      af6 resultModifier;
      // Worked example: when all five checks pick the low value and the caller passed 0, dirty is
      // 0x2c92. Masked with 0x2493 that gives 0x2492 = 9362, so the second argument is false and
      // the body may be skipped.
      if (composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
         // Each of the three searches walks the list from its start and keeps the first tab whose
         // route matches. If nothing matches, the candidate is null: the model and profile slots
         // then get spacers and the scan button is left out.
         Iterator modelIterator = tabs.iterator();
         Object modelCandidate;
         do {
            if (!modelIterator.hasNext()) {
               modelCandidate = null;
               break;
            }
            modelCandidate = modelIterator.next();
         } while (!((BottomNavTab) modelCandidate).route.equals("model"));
         BottomNavTab modelTab = (BottomNavTab) modelCandidate;

         Iterator scanIterator = tabs.iterator();
         Object scanCandidate;
         do {
            if (!scanIterator.hasNext()) {
               scanCandidate = null;
               break;
            }
            scanCandidate = scanIterator.next();
         } while (!((BottomNavTab) scanCandidate).route.equals("scan"));
         BottomNavTab scanTab = (BottomNavTab) scanCandidate;

         Iterator profileIterator = tabs.iterator();
         Object profileCandidate;
         do {
            if (!profileIterator.hasNext()) {
               profileCandidate = null;
               break;
            }
            profileCandidate = profileIterator.next();
         } while (!((BottomNavTab) profileCandidate).route.equals("profile"));
         BottomNavTab profileTab = (BottomNavTab) profileCandidate;

         a83 fillMaxWidth = no8.a;
         WeakHashMap insetsViewMap = pna.w;
         sp navigationInsets = oy8.f(composer).e;
         // The bar height is 80 plus the inset value read from oy8.f(composer).e, converted by T
         // on the object read through gu1.h. For example, an inset that converts to 24 gives a
         // height of 104.
         af6 barModifier = no8.d(fillMaxWidth, ((hj2) composer.j(gu1.h)).T(navigationInsets.e().d) + 80.0F);
         mb5 boxPolicy = qp0.c(bu2.b, false);
         int compositeKey = Long.hashCode(composer.T);
         j27 localMap = composer.l();
         af6 materialized = w75.u(composer, barModifier);
         ps1.b0.getClass();
         composer.h0();
         boolean inserting = composer.S;
         rb4 nodeFactory = ni4.b1;
         // composer.S selects between creating a new layout node with nodeFactory and reusing the
         // existing one. After that, the measure policy, local map, composite key and modifier are
         // applied in the same order on both paths.
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }

         vr1 setMeasurePolicy = bu2.x;
         ys8.k(setMeasurePolicy, composer, boxPolicy);
         vr1 setLocalMap = bu2.w;
         ys8.k(setLocalMap, composer, localMap);
         Integer keyHash = compositeKey;
         vr1 setCompositeKey = bu2.y;
         ys8.k(setCompositeKey, composer, keyHash);
         ys8.h(composer);
         vr1 setModifier = bu2.v;
         ys8.k(setModifier, composer, materialized);
         dq0 boxScope = dq0.a;
         xe6 modifierCompanion = xe6.b;
         // Drawn first, so the rounded background sits behind the curve, the row and the button.
         TabIndicatorBorder(boxScope.b(modifierCompanion), composer, 0);
         sm0 alignment = bu2.c;
         NavigationCurve(kd8.N(boxScope.a(modifierCompanion, alignment), 0.0F, 0.0F, 1), composer, 0);
         // The row is 58 tall and shares the curve's alignment. The 22 passed to kd8.N matches the
         // curve height and the top padding in TabIndicatorBorder.
         af6 rowModifier = oya.I(kd8.N(boxScope.a(no8.d(fillMaxWidth, 58.0F), alignment), 0.0F, 22.0F, 1), 0.0F, 0.0F, 0.0F, 6.0F, 7);
         m18 rowPolicy = k18.a(xa5.a, bu2.k, composer, 0);
         int rowKey = Long.hashCode(composer.T);
         j27 rowLocalMap = composer.l();
         af6 rowMaterialized = w75.u(composer, rowModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }

         ys8.k(setMeasurePolicy, composer, rowPolicy);
         ys8.k(setLocalMap, composer, rowLocalMap);
         pv0.s(rowKey, composer, setCompositeKey, composer);
         ys8.k(setModifier, composer, rowMaterialized);
         // composer.P() returns this sentinel when nothing has been remembered yet in the current
         // slot, which forces each remembered object to be created on the first pass.
         wz empty = ht1.a;
         o18 rowScope = o18.a;
         if (modelTab != null) {
            composer.d0(-444676690);
            boolean selected = selectedTab.equals(modelTab.route);
            // The click wrapper is rebuilt when the onTabSelected bits equal 256 or when
            // composer.f reports the tab itself. Otherwise the remembered y45 is reused, so the
            // tab item does not see a new callback on every pass.
            boolean invalid = (dirty & 0x380) == 256 | composer.f(modelTab);
            Object onClick = composer.P();
            if (invalid || onClick == empty) {
               onClick = new y45(onTabSelected, modelTab, (byte) 0);
               composer.n0(onClick);
            }

            // defaults is 16, so NavTabItem forces profileEnabled to false and the model tab
            // always shows its plain icon.
            NavTabItem(modelTab, selected, (kl3) onClick, rowScope.a(modifierCompanion, 1.0F, true), false, composer, 0, 16);
            composer.q(false);
         } else {
            composer.d0(-444363187);
            // The spacer has the same weight as the missing item, so the centre gap and the
            // profile slot keep their positions.
            rs8.d(composer, rowScope.a(modifierCompanion, 1.0F, true));
            composer.q(false);
         }

         // With weights 1, 0.5 and 1, the centre gap gets a fifth of the row. For example, a
         // 400-wide row splits into 160, 80 and 160, which leaves room for the scan button drawn
         // over the middle.
         rs8.d(composer, rowScope.a(modifierCompanion, 0.5F, true));
         if (profileTab != null) {
            composer.d0(-444130811);
            boolean selected = selectedTab.equals(profileTab.route);
            af6 itemModifier = rowScope.a(modifierCompanion, 1.0F, true);
            boolean callbackChanged = (dirty & 0x380) == 256;
            boolean invalid = composer.f(profileTab) | callbackChanged;
            Object onClick = composer.P();
            if (invalid || onClick == empty) {
               onClick = new y45(onTabSelected, profileTab, (byte) 1);
               composer.n0(onClick);
            }

            // dirty & 0xe000 hands over profileEnabled's bits in the same position NavTabItem
            // reads them (0x6000), so NavTabItem does not compare profileEnabled again.
            NavTabItem(profileTab, selected, (kl3) onClick, itemModifier, profileEnabled, composer, dirty & 0xe000, 0);
            composer.q(false);
         } else {
            composer.d0(-443764019);
            rs8.d(composer, rowScope.a(modifierCompanion, 1.0F, true));
            composer.q(false);
         }

         // Closes the row node, so the scan button below is placed in the outer box on top of the
         // row.
         composer.q(true);
         if (scanTab != null) {
            composer.d0(-1339509578);
            boolean selected = selectedTab.equals(scanTab.route);
            boolean callbackChanged = (dirty & 0x380) == 256;
            boolean invalid = composer.f(scanTab) | callbackChanged;
            Object onClick = composer.P();
            if (invalid || onClick == empty) {
               onClick = new y45(onTabSelected, scanTab, (byte) 2);
               composer.n0(onClick);
            }

            // The scan tab is not a row item. It is a CreateButton aligned like the curve and
            // passed through kd8.N with -4.
            CreateButton(0, (kl3) onClick, composer, kd8.N(boxScope.a(modifierCompanion, alignment), 0.0F, -4.0F, 1), selected);
            composer.q(false);
         } else {
            composer.d0(-1339185721);
            composer.q(false);
         }

         composer.q(true);
         resultModifier = modifierCompanion;
      } else {
         // Skipped pass: composer.X leaves the previous output in place, and the caller's modifier
         // is passed through to the restart lambda.
         composer.X();
         resultModifier = modifier;
      }

      // If composer.u() returns a scope, the os5 lambda stored in scope.d lets the composer re-run
      // BottomNavBar alone with the same arguments and the original flags.
      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new os5(selectedTab, tabs, onTabSelected, resultModifier, profileEnabled, changed);
      }
   }

   /**
    * Draws a box padded 22 from the top and shaped with wa2.f. It is first passed through un1.L
    * with a vh8 built from tabCornerRadius, indicatorTint and 0.07, then filled with
    * tabBackgroundColor. The body runs unless the modifier bits are 2 and bit 1 of changed is
    * clear.
    */
   public static final void TabIndicatorBorder(af6 modifier, jn3 composer, int changed) {
      composer.f0(1152469201);
      int dirty = (composer.f(modifier) ? 4 : 2) | changed;
      if (composer.U(dirty & 1, (dirty & 3) != 2)) {
         af6 paddedModifier = oya.I(modifier, 0.0F, 22.0F, 0.0F, 0.0F, 13);
         kl1 shape = wa2.f;
         qp0.a(e08.f(un1.L(paddedModifier, shape, new vh8(tabCornerRadius, indicatorTint, 0L, 0.07F, 32)), tabBackgroundColor, shape), composer, 0);
      } else {
         composer.X();
      }

      oq7 scope = composer.u();
      if (scope != null) {
         // The byte tag 2 separates this kv4 restart from NavigationCurve's kv4, which uses tag 1.
         scope.d = new kv4(modifier, changed, (byte) 2);
      }
   }

   public static final void NavigationCurve(af6 modifier, jn3 composer, int changed) {
      composer.f0(640990916);
      int dirty = (composer.f(modifier) ? 4 : 2) | changed;
      if (composer.U(dirty & 1, (dirty & 3) != 2)) {
         // Draws the bg_main_navigation_curve drawable at a fixed 98 by 22 inside the given
         // modifier.
         un1.h(ci1.I(R.drawable.bg_main_navigation_curve, 0, composer), null, no8.i(modifier, 98.0F, 22.0F), null, ky1.f, 0.0F,
            composer, 24632, 104);
      } else {
         composer.X();
      }

      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new kv4(modifier, changed, (byte) 1);
      }
   }

   /**
    * Draws a 91 by 29 box. It holds a 78 by 23 badge, made of an offer background image with the
    * offer text over it, aligned with bu2.g. On top of that sits a 26 by 29 profile icon aligned
    * with bu2.e, whose drawable depends on selected.
    */
   public static final void BlackFridayProfileIcon(int changed, jn3 composer, boolean selected) {
      composer.f0(32619166);
      int dirty;
      // The composer is asked about selected only when the caller left bits 6 empty. NavTabItem
      // fills them by shifting its own selected bits.
      if ((changed & 6) == 0) {
         dirty = changed | (composer.g(selected) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if (composer.U(dirty & 1, (dirty & 3) != 2)) {
         xe6 modifierCompanion = xe6.b;
         af6 outerModifier = no8.i(modifierCompanion, 91.0F, 29.0F);
         mb5 outerPolicy = qp0.c(bu2.b, false);
         int outerKey = Long.hashCode(composer.T);
         j27 outerLocalMap = composer.l();
         af6 outerMaterialized = w75.u(composer, outerModifier);
         ps1.b0.getClass();
         composer.h0();
         boolean inserting = composer.S;
         rb4 nodeFactory = ni4.b1;
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }

         vr1 setMeasurePolicy = bu2.x;
         ys8.k(setMeasurePolicy, composer, outerPolicy);
         vr1 setLocalMap = bu2.w;
         ys8.k(setLocalMap, composer, outerLocalMap);
         Integer keyHash = outerKey;
         vr1 setCompositeKey = bu2.y;
         ys8.k(setCompositeKey, composer, keyHash);
         ys8.h(composer);
         vr1 setModifier = bu2.v;
         ys8.k(setModifier, composer, outerMaterialized);
         sm0 badgeAlignment = bu2.g;
         dq0 boxScope = dq0.a;
         af6 badgeModifier = no8.i(boxScope.a(modifierCompanion, badgeAlignment), 78.0F, 23.0F);
         mb5 badgePolicy = qp0.c(bu2.f, false);
         int badgeKey = Long.hashCode(composer.T);
         j27 badgeLocalMap = composer.l();
         af6 badgeMaterialized = w75.u(composer, badgeModifier);
         composer.h0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.q0();
         }

         ys8.k(setMeasurePolicy, composer, badgePolicy);
         ys8.k(setLocalMap, composer, badgeLocalMap);
         pv0.s(badgeKey, composer, setCompositeKey, composer);
         ys8.k(setModifier, composer, badgeMaterialized);
         // The badge background fills the badge box through no8.c. The text drawn after it lands
         // on top.
         un1.h(ci1.I(R.drawable.bg_main_bottom_bar_profile_offer_black_friday, 0, composer), null, no8.c, null, null, 0.0F,
            composer, 440, 120);
         String offerText = qy8.f(R.string.feature_main_black_friday_offer, composer);
         // The text is padded 8 from the badge start and uses a fixed colour, with size and line
         // height both 14.
         af6 textModifier = oya.I(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F, 14);
         long textColor = r00.f(4281611316L);
         long fontSize = su8.e(14);
         long lineHeight = su8.e(14);
         hk9.b(
            offerText,
            textModifier,
            textColor,
            null,
            fontSize,
            rg3.k,
            0L,
            null,
            null,
            lineHeight,
            0,
            false,
            1,
            0,
            null,
            composer,
            1597872,
            24624,
            243624
         );
         // Closes the badge box, so the icon below is placed in the outer 91 by 29 box.
         composer.q(true);
         un1.h(ci1.I(selected ? R.drawable.ic_main_bottom_bar_profile_selected_black_friday
               : R.drawable.ic_main_bottom_bar_profile_unselected_black_friday, 0, composer), null,
            no8.i(boxScope.a(modifierCompanion, bu2.e), 26.0F, 29.0F), null, null, 0.0F, composer, 56, 120);
         composer.q(true);
      } else {
         composer.X();
      }

      oq7 scope = composer.u();
      if (scope != null) {
         scope.d = new z45(changed, selected);
      }
   }

   /**
    * Loads an animation from R.raw.create_button_anim and shows it in a 76-sized clickable box
    * driven by selected and onClick. Both the icon content and the click handling depend on
    * selected, so toggling it changes the playback direction.
    */
   public static final void CreateButton(int changed, kl3 onClick, jn3 composer, af6 modifier, boolean selected) {
      onClick.getClass();
      composer.f0(-302294633);
      int dirty = changed | (composer.g(selected) ? 4 : 2) | (composer.h(onClick) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
      // 146 is 2 | 16 | 128, the pattern where all three checks picked the low value and bit 1 is
      // clear. Only that combination can skip the body.
      if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
         Object remembered = composer.P();
         wz empty = ht1.a;
         // The interaction source is created by pv0.h only when nothing is remembered in this
         // slot. Later passes reuse the same object for the clickable modifier.
         fi6 interactionSource = (fi6) (remembered == empty ? pv0.h(composer) : remembered);
         z35 compositionResult = yw1.b0(new a45(R.raw.create_button_anim), composer);
         // plays forward when selected, backward otherwise
         l35 animationState = e08.c((s35) compositionResult.getValue(), true, false, selected ? 1.0F : -1.0F, 1, composer, 920);
         af6 buttonModifier = x48.U(b22.s(no8.h(modifier, 76.0F), false, 1.2F, null, 29), selected, interactionSource, true, new sz7(4), onClick);
         sm0 center = bu2.f;
         mb5 boxPolicy = qp0.c(center, false);
         int compositeKey = Long.hashCode(composer.T);
         j27 localMap = composer.l();
         af6 materialized = w75.u(composer, buttonModifier);
         ps1.b0.getClass();
         composer.h0();
         if (composer.S) {
            composer.k(ni4.b1);
         } else {
            composer.q0();
         }

         ys8.k(bu2.x, composer, boxPolicy);
         ys8.k(bu2.w, composer, localMap);
         Integer keyHash = compositeKey;
         ys8.k(bu2.y, composer, keyHash);
         ys8.h(composer);
         ys8.k(bu2.v, composer, materialized);
         s35 composition = (s35) compositionResult.getValue();
         boolean stateChanged = composer.f(animationState);
         Object progress = composer.P();
         // The wc2 progress lambda is remembered and rebuilt only when composer.f reports the
         // animation state. Its byte tag 27 selects the variant that reads from animationState.
         if (stateChanged || progress == empty) {
            progress = new wc2(animationState, (byte) 27);
            composer.n0(progress);
         }

         fk.m(
            composition,
            (kl3) progress,
            no8.c,
            false,
            false,
            false,
            false,
            0,
            false,
            center,
            null,
            false,
            false,
            null,
            0,
            false,
            composer,
            384,
            6,
            130040
         );
         composer.q(true);
      } else {
         composer.X();
      }

      oq7 scope = composer.u();
      if (scope != null) {
         // The byte tag 1 selects the jv4 variant that re-runs CreateButton with the same
         // selected, onClick, modifier and flags.
         scope.d = new jv4(selected, onClick, modifier, changed, (byte) 1);
      }
   }

   /**
    * For each parameter, the composer is consulted only when the caller left that parameter's bits
    * at 0. Bit 16 of defaults marks profileEnabled as defaulted: its bits become 0x6000 and the
    * value is forced to false. For example, BottomNavBar's model-tab call passes 16, so that tab
    * never shows the offer icon.
    */
   public static final void NavTabItem(BottomNavTab tab, boolean selected, kl3 onClick, af6 modifier, boolean profileEnabled, jn3 composer, int changed, int defaults) {
      composer.f0(-1024652072);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(tab) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.g(selected) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.h(onClick) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.f(modifier) ? 2048 : 1024;
      }

      int profileDefault = defaults & 0x10;
      if (profileDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.g(profileEnabled) ? 16384 : 8192;
      }

      if (composer.U(dirty & 1, (dirty & 0x2493) != 9362)) {
         if (profileDefault != 0) {
            profileEnabled = false;
         }

         String title = qy8.f(tab.titleRes, composer);
         Object remembered = composer.P();
         wz empty = ht1.a;
         fi6 interactionSource = (fi6) (remembered == empty ? pv0.h(composer) : remembered);
         // The item fills the row height and becomes clickable with the selected state, the
         // remembered interaction source and onClick.
         af6 clickableModifier = x48.U(b22.s(no8.b(modifier, 1.0F), false, 1.2F, null, 29), selected, interactionSource, true, new sz7(4), onClick);
         boolean titleChanged = composer.f(title);
         Object semantics = composer.P();
         // The xl0 semantics block carries the resolved title. It is rebuilt only when composer.f
         // reports the title, and lc8.b attaches it to the clickable modifier.
         if (titleChanged || semantics == empty) {
            semantics = new xl0(title, (byte) 9);
            composer.n0(semantics);
         }

         af6 itemModifier = lc8.b(clickableModifier, false, (ml3) semantics);
         mb5 boxPolicy = qp0.c(bu2.f, false);
         int compositeKey = Long.hashCode(composer.T);
         j27 localMap = composer.l();
         af6 materialized = w75.u(composer, itemModifier);
         ps1.b0.getClass();
         composer.h0();
         if (composer.S) {
            composer.k(ni4.b1);
         } else {
            composer.q0();
         }

         ys8.k(bu2.x, composer, boxPolicy);
         ys8.k(bu2.w, composer, localMap);
         Integer keyHash = compositeKey;
         ys8.k(bu2.y, composer, keyHash);
         ys8.h(composer);
         ys8.k(bu2.v, composer, materialized);
         if (profileEnabled) {
            composer.d0(-1452733253);
            // dirty >> 3 & 0xe moves the selected bits from 0x30 down to the 0x6 slot that
            // BlackFridayProfileIcon reads. For example, 0x20 becomes 4, so the icon does not
            // re-check selected.
            BlackFridayProfileIcon(dirty >> 3 & 0xe, composer, selected);
            composer.q(false);
         } else {
            composer.d0(-1452644748);
            // The plain icon is 36 square and is tinted with selectedTint or unselectedTint
            // according to selected.
            kz3.b(ci1.I(tab.iconRes, 0, composer), null, no8.h(xe6.b, 36.0F), selected ? selectedTint : unselectedTint, composer, 440, 0);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.X();
      }

      oq7 scope = composer.u();
      if (scope != null) {
         // a55 captures the unmodified arguments and both flag words, so a restart applies the
         // defaults rule again.
         scope.d = new a55(tab, selected, onClick, modifier, profileEnabled, changed, defaults);
      }
   }
}
