/*
 * Builds the pieces of a dialog UI as functions that take a composer. ShowActionDialog and
 * ShowDialog keep a PanelState and a holder for the pending action across passes. They pass both
 * to ModelDialogKt.j and hand a content lambda to AppUiUtils.d. DialogButtons lays out the
 * message, status art, optional progress or editor content and the ordered action list inside
 * SurfaceContainer.a, and smaller functions draw single buttons, the close icon and status
 * drawables. Each composable gathers per-parameter change flags into $dirty words, skips its body
 * when those flags allow, fills in defaults, and finally stores an object with the same arguments
 * in scope.d.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.ArrayList;

public abstract class DialogComponentsKt {
   /**
    * Made by DpFactory.a(20F), the same call that gives contentPadding and that ActionButton uses
    * with 0 for kind ordinal 3. DialogButtons passes it as the second argument of
    * SurfaceContainer.a.
    */
   public static final c18 defaultPadding;
   /**
    * Height of one button row. DialogButtons adds 1 to it for each row, so every row takes 56 off
    * the height left for content.
    */
   public static final float buttonHeight;
   public static final float dividerSpacing;
   /**
    * ShowActionDialog uses this as the value of background when bit 16 of $default marks that
    * parameter as defaulted.
    */
   public static final c18 contentPadding;
   /**
    * CloseButton passes this as the padding on two of the four sides it gives to SqlExecutor.I.
    * The other two sides get 0.
    */
   public static final float bodySpacing;
   /**
    * CloseButton sizes its clickable box with this value, while the close icon inside it is sized
    * by iconSpacing.
    */
   public static final float iconSize;
   public static final float iconSpacing;
   public static final us2 defaultSpring;

   static {
      defaultPadding = DpFactory.a(20.0F);
      buttonHeight = 55.0F;
      dividerSpacing = 6.0F;
      iconSize = 32.0F;
      iconSpacing = 24.0F;
      contentPadding = DpFactory.a(20.0F);
      bodySpacing = 40.0F;
      ModelConfig config = new ModelConfig((byte)1);
      defaultSpring = new us2(config, (byte)1);
   }

   /**
    * Composes a dialog whose body is the content slot, wrapped in ToningIconContent together with
    * tone, variant, colours and the resolved layout. Bits 4, 8, 16 and 128 of $default mark
    * contentColor, borderColor, background and layout as defaulted. The other parameters must
    * always be supplied, and variant and tone must be non-null because their ordinals are read at
    * once.
    */
   public static final void ShowActionDialog(Action2 onDismiss, Modifier2 modifier, long contentColor, long borderColor, BrushSpec background, DialogVariant variant, DialogTone tone, DialogLayout layout, ContentSlot content, jn3 $composer, int $changed, int $default) {
      $composer.f0(490969956);
      // $dirty collects the per-parameter change flags
      int $dirty;
      // Each parameter owns a 3-bit field of $changed starting at bit 1: onDismiss uses bits 1-3
      // (mask 6), modifier bits 4-6 (mask 48), and so on. When the caller left a field at 0, the
      // value is checked and the field gets the higher bit when the check returns true and the
      // lower bit when it returns false.
      if (($changed & 6) == 0) {
         $dirty = ($composer.h(onDismiss) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.f(modifier) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         // contentColor is only checked when it is not defaulted. A defaulted colour is marked 128
         // here and later cleared with -897, which zeroes bits 7-9.
         $dirty |= ($default & 4) == 0 && $composer.e(contentColor) ? 256 : 128;
      }

      int borderDefault = $default & 8;
      if (borderDefault != 0) {
         // A defaulted parameter gets both lower bits of its field. For example, 3072 sets bits 10
         // and 11 for borderColor, so that field always passes the skip test below.
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.e(borderColor) ? 2048 : 1024;
      }

      int backgroundDefault = $default & 16;
      BrushSpec backgroundValue;
      if (backgroundDefault != 0) {
         $dirty |= 24576;
         backgroundValue = background;
      } else if (($changed & 24576) == 0) {
         backgroundValue = background;
         $dirty |= $composer.f(background) ? 16384 : 8192;
      } else {
         backgroundValue = background;
      }

      if (($changed & 196608) == 0) {
         // Enum parameters are compared through their ordinal with d rather than as objects.
         $dirty |= $composer.d(variant.ordinal()) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.d(tone.ordinal()) ? 1048576 : 524288;
      }

      int layoutDefault = $default & 128;
      DialogLayout layoutValue;
      if (layoutDefault != 0) {
         $dirty |= 12582912;
         layoutValue = layout;
      } else if (($changed & 12582912) == 0) {
         layoutValue = layout;
         $dirty |= $composer.f(layout) ? 8388608 : 4194304;
      } else {
         layoutValue = layout;
      }

      if (($changed & 100663296) == 0) {
         $dirty |= $composer.h(content) ? 67108864 : 33554432;
      }

      // 38347923 is bit 0 plus the low bit of each of the nine fields (bits 1, 4, ..., 25). The
      // masked value equals 38347922 only when bit 0 is clear and every field has its low bit set,
      // which is the case in which the body may be skipped.
      if ($composer.U($dirty & 1, ($dirty & 38347923) != 38347922)) {
         $composer.Z();
         // With bit 0 of $changed set and B() false, the caller's values are kept and only a
         // defaulted contentColor field is cleared. Otherwise the defaults below are filled in.
         if (($changed & 1) != 0 && !$composer.B()) {
            $composer.X();
            if (($default & 4) != 0) {
               $dirty &= -897;
            }
         } else {
            if (($default & 4) != 0) {
               contentColor = ColorPalette.surface;
               $dirty &= -897;
            }

            // Defaults are Color2.b at 0.3 for the border, contentPadding for the background and a
            // DialogLayout(true, true, false, false, 228).
            borderColor = borderDefault != 0 ? Color2.b(Color2.b, 0.3F) : borderColor;
            backgroundValue = backgroundDefault != 0 ? contentPadding : backgroundValue;
            if (layoutDefault != 0) {
               layoutValue = new DialogLayout(true, true, false, false, 228);
            }
         }

         $composer.r();
         // The value is read from the composer slot and built only while the slot still holds the
         // ComposeEmpty.a marker, then stored with n0. Because of this, the same PanelState and
         // action holder carry over to later passes instead of being recreated.
         Object value = $composer.P();
         MediaUtils empty = ComposeEmpty.a;
         if (value == empty) {
            // Constructed with Boolean.FALSE and then given Boolean.TRUE through C0 before it is
            // stored. Both values are read back later through c and B0().
            PanelState newState = new PanelState(Boolean.FALSE);
            value = newState;
            newState.C0(Boolean.TRUE);
            $composer.n0(value);
         }

         PanelState panelState = (PanelState)value;
         Object actionValue = $composer.P();
         if (actionValue == empty) {
            // Holder for the pending action, starting at null. The cancel callback and the
            // PanelStateAction both receive this same holder.
            actionValue = StateFactory.d(null);
            $composer.n0(actionValue);
         }

         MutableState2 currentAction = (MutableState2)actionValue;
         MutableState2 latestOnDismiss = StateFactory.e(onDismiss, $composer);
         // The cancel callback is rebuilt only on the first pass or when panelState or the
         // onDismiss state is reported changed. The non-short-circuit | makes both checks run on
         // every pass.
         boolean changed = $composer.h(panelState) | $composer.f(latestOnDismiss);
         Object cancelValue = $composer.P();
         if (changed || cancelValue == empty) {
            cancelValue = new CancelAction(panelState, currentAction, latestOnDismiss, (byte)10);
            $composer.n0(cancelValue);
         }

         Action2 action = (Action2)cancelValue;
         Action2 pendingAction = (Action2)currentAction.getValue();
         Object currentState = panelState.c.getValue();
         Boolean targetState = panelState.B0();
         boolean stateChanged = $composer.h(panelState);
         Object effectValue = $composer.P();
         if (stateChanged || effectValue == empty) {
            effectValue = new PanelStateAction(panelState, currentAction, null, (byte)0);
            $composer.n0(effectValue);
         }

         // ModelDialogKt.j receives the pending action, the values read from panelState.c and
         // B0(), and the remembered PanelStateAction. That action is built with tag 0 here and
         // with tag 1 in ShowDialog.
         ModelDialogKt.j(pendingAction, currentState, targetState, (am3)effectValue, $composer);
         // layout's field sits at bits 22-24. Shifting right by 18 and masking with 112 moves it
         // to bits 4-6, the field of AppUiUtils.d's second argument layoutValue. 384 marks the
         // third argument's field with both lower bits.
         AppUiUtils.d(action, layoutValue, ModelDialogKt.J(-864291603, new ToningIconContent(borderColor, layoutValue, tone, action, variant, panelState, modifier, backgroundValue, contentColor, content), $composer), $composer, $dirty >> 18 & 112 | 384);
      } else {
         $composer.X();
      }

      // The stored update object gets backgroundValue and layoutValue as resolved on this pass,
      // along with the original $changed and $default.
      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new ActionDialogContent(onDismiss, modifier, contentColor, borderColor, backgroundValue, variant, tone, layoutValue, content, $changed, $default);
      }
   }

   /**
    * Full dialog with optional title, text, status, progress content, editor content and up to two
    * actions. It resolves defaults, wraps both actions so that their clicks pass through
    * runAction, builds a dismiss callback, and hands DialogContent to AppUiUtils.d. Change flags
    * are split over three words: the first (built up as $dirty, $dirtyHeight, $dirtyStatus,
    * $dirtyMain), $dirty1, and $dirty2, which holds edgeInsets alone.
    */
   public static final void ShowDialog(Action2 onDismiss, Modifier2 modifier, long contentColor, long borderColor, float maxHeightFraction, float maxWidth, DialogStatus status, am3 progressContent, String title, TextStyleConfig titleStyle, String text, TextStyleConfig textStyle, cm3 editorContent, ActionSpec primaryAction, ActionSpec secondaryAction, DialogLayout layout, boolean dismissOnClickOutside, DialogTitle decoration, af4 buttonOrientation, hw6 edgeInsets, jn3 $composer, int $changed, int $changed1, int $changed2, int $default) {
      $composer.f0(768735044);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.h(onDismiss) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      int modifierDefault = $default & 2;
      Modifier2 modifierValue;
      if (modifierDefault != 0) {
         $dirty |= 48;
         modifierValue = modifier;
      } else if (($changed & 48) == 0) {
         modifierValue = modifier;
         $dirty |= $composer.f(modifier) ? 32 : 16;
      } else {
         modifierValue = modifier;
      }

      if (($changed & 384) == 0) {
         $dirty |= 128;
      }

      // Each step adds fixed bits, and a default replaces the step with a wider constant. For
      // example, 27648 is 3072 plus the 24576 that marks maxHeightFraction as defaulted, and
      // 1769472 is 196608 plus 1572864 for status.
      int $dirtyHeight = $dirty | 3072;
      int maxHeightDefault = $default & 16;
      if (maxHeightDefault != 0) {
         $dirtyHeight = $dirty | 27648;
      } else if (($changed & 24576) == 0) {
         $dirtyHeight |= $composer.c(maxHeightFraction) ? 16384 : 8192;
      }

      int $dirtyStatus = $dirtyHeight | 196608;
      int statusDefault = $default & 64;
      if (statusDefault != 0) {
         $dirtyStatus = $dirtyHeight | 1769472;
      } else if (($changed & 1572864) == 0) {
         // A null status is checked as ordinal -1, so null never compares equal to a real status.
         // buttonOrientation is handled the same way.
         $dirtyStatus |= $composer.d(status == null ? -1 : status.ordinal()) ? 1048576 : 524288;
      }

      int $dirtyMain = $dirtyStatus | 12582912;
      int progressDefault = $default & 256;
      am3 progressValue;
      if (progressDefault != 0) {
         $dirtyMain = $dirtyStatus | 113246208;
         progressValue = progressContent;
      } else {
         progressValue = progressContent;
         if (($changed & 100663296) == 0) {
            $dirtyMain |= $composer.h(progressContent) ? 67108864 : 33554432;
         }
      }

      int titleDefault = $default & 512;
      String titleValue;
      if (titleDefault != 0) {
         $dirtyMain |= 805306368;
         titleValue = title;
      } else if (($changed & 805306368) == 0) {
         titleValue = title;
         $dirtyMain |= $composer.f(title) ? 536870912 : 268435456;
      } else {
         titleValue = title;
      }

      int $dirty1;
      TextStyleConfig titleStyleValue;
      if (($changed1 & 6) == 0) {
         titleStyleValue = titleStyle;
         // titleStyle is only checked when bit 1024 of $default is clear. A defaulted style has
         // its field cleared later with -15, which zeroes bits 1-3 of $dirty1.
         $dirty1 = $changed1 | (($default & 1024) == 0 && $composer.f(titleStyle) ? 4 : 2);
      } else {
         titleStyleValue = titleStyle;
         $dirty1 = $changed1;
      }

      int textDefault = $default & 2048;
      if (textDefault != 0) {
         $dirty1 |= 48;
      } else if (($changed1 & 48) == 0) {
         $dirty1 |= $composer.f(text) ? 32 : 16;
      }

      if (($changed1 & 384) == 0) {
         $dirty1 |= ($default & 4096) == 0 && $composer.f(textStyle) ? 256 : 128;
      }

      int editorDefault = $default & 8192;
      if (editorDefault != 0) {
         $dirty1 |= 3072;
      } else if (($changed1 & 3072) == 0) {
         $dirty1 |= $composer.h(editorContent) ? 2048 : 1024;
      }

      int primaryDefault = $default & 16384;
      if (primaryDefault != 0) {
         $dirty1 |= 24576;
      } else if (($changed1 & 24576) == 0) {
         $dirty1 |= $composer.f(primaryAction) ? 16384 : 8192;
      }

      if (($changed1 & 196608) == 0) {
         $dirty1 |= $composer.f(secondaryAction) ? 131072 : 65536;
      }

      int layoutDefault = $default & 65536;
      if (layoutDefault != 0) {
         $dirty1 |= 1572864;
      } else if (($changed1 & 1572864) == 0) {
         $dirty1 |= $composer.f(layout) ? 1048576 : 524288;
      }

      int dismissDefault = $default & 131072;
      if (dismissDefault != 0) {
         $dirty1 |= 12582912;
      } else if (($changed1 & 12582912) == 0) {
         $dirty1 |= $composer.g(dismissOnClickOutside) ? 8388608 : 4194304;
      }

      int decorationDefault = $default & 262144;
      if (decorationDefault != 0) {
         $dirty1 |= 100663296;
      } else if (($changed1 & 100663296) == 0) {
         $dirty1 |= $composer.f(decoration) ? 67108864 : 33554432;
      }

      int orientationDefault = $default & 524288;
      if (orientationDefault != 0) {
         $dirty1 |= 805306368;
      } else if (($changed1 & 805306368) == 0) {
         $dirty1 |= $composer.d(buttonOrientation != null ? buttonOrientation.ordinal() : -1) ? 536870912 : 268435456;
      }

      int $dirty2 = ($changed2 & 6) == 0 ? $changed2 | (($default & 1048576) == 0 && $composer.f(edgeInsets) ? 4 : 2) : $changed2;
      DialogLayout layoutValue;
      ActionSpec primaryValue;
      DialogStatus statusValue;
      String textValue;
      TextStyleConfig textStyleValue;
      cm3 editorValue;
      DialogTitle decorationValue;
      af4 orientationValue;
      hw6 insetsValue;
      // The body is skipped only when $dirtyMain and $dirty1 each match 306783378 under mask
      // 306783379 (bit 0 clear and the low bit of all ten fields set), and $dirty2's single field
      // reads 2 under mask 3.
      if ($composer.U($dirtyMain & 1, ($dirtyMain & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 3) != 2)) {
         $composer.Z();
         if (($changed & 1) != 0 && !$composer.B()) {
            $composer.X();
            // When the caller's values are kept, the fields of the two styles that may have been
            // defaulted are still cleared, just as in the branch that fills defaults.
            $dirty1 = ($default & 1024) != 0 ? $dirty1 & -15 : $dirty1;
            if (($default & 4096) != 0) {
               $dirty1 &= -897;
            }

            statusValue = status;
            textValue = text;
            textStyleValue = textStyle;
            editorValue = editorContent;
            layoutValue = layout;
            decorationValue = decoration;
            orientationValue = buttonOrientation;
            insetsValue = edgeInsets;
            primaryValue = primaryAction;
         } else {
            if (modifierDefault != 0) {
               modifierValue = EmptyModifier.b;
            }

            contentColor = ColorPalette.surface;
            borderColor = Color2.b(Color2.b, 0.3F);
            if (maxHeightDefault != 0) {
               // The default 320 is a size in the same units as buttonHeight, not a fraction
               // between 0 and 1.
               maxHeightFraction = 320.0F;
            }

            if (statusDefault != 0) {
               statusValue = null;
            } else {
               statusValue = status;
            }

            if (progressDefault != 0) {
               progressValue = null;
            }

            if (titleDefault != 0) {
               titleValue = null;
            }

            if (($default & 1024) != 0) {
               // Default title style: primaryText colour, size 18 with line height 18, and weight
               // h.
               long titleColor = ColorPalette.primaryText;
               long titleSize = su8.e(18);
               long titleLineHeight = su8.e(18);
               FontWeightSpec titleWeight = FontWeightSpec.h;
               titleStyleValue = new TextStyleConfig(titleColor, titleSize, titleWeight, 0L, 0L, 3, titleLineHeight, null, null, 16613368);
               $dirty1 &= -15;
            }

            textValue = textDefault != 0 ? null : text;
            if (($default & 4096) != 0) {
               // Default body text style: size 15 with line height 20, weight f, and a colour made
               // by r00.f.
               long textColor = r00.f(4284045657L);
               long textSize = su8.e(15);
               long textLineHeight = su8.e(20);
               FontWeightSpec textWeight = FontWeightSpec.f;
               textStyleValue = new TextStyleConfig(textColor, textSize, textWeight, 0L, 0L, 3, textLineHeight, null, null, 16613368);
               $dirty1 &= -897;
            } else {
               textStyleValue = textStyle;
            }

            editorValue = editorDefault != 0 ? null : editorContent;
            if (primaryDefault != 0) {
               primaryValue = null;
            } else {
               primaryValue = primaryAction;
            }

            layoutValue = layoutDefault != 0 ? new DialogLayout(true, true, false, false, 228) : layout;
            dismissOnClickOutside = dismissDefault != 0 ? false : dismissOnClickOutside;
            decorationValue = decorationDefault != 0 ? null : decoration;
            orientationValue = orientationDefault != 0 ? af4.Horizontal : buttonOrientation;
            if (($default & 1048576) != 0) {
               // The vertical inset depends on whether a status is shown. With a status the insets
               // are hw6(30, 24, 30, 24); without one they are hw6(30, 45, 30, 45). DialogButtons
               // uses the same rule.
               float vertical = statusValue != null ? 24.0F : 45.0F;
               insetsValue = new hw6(30.0F, vertical, 30.0F, vertical);
            } else {
               insetsValue = edgeInsets;
            }

            maxWidth = 0.85F;
         }

         $composer.r();
         Object value = $composer.P();
         MediaUtils empty = ComposeEmpty.a;
         if (value == empty) {
            PanelState newState = new PanelState(Boolean.FALSE);
            value = newState;
            newState.C0(Boolean.TRUE);
            $composer.n0(value);
         }

         PanelState panelState = (PanelState)value;
         Object actionValue = $composer.P();
         if (actionValue == empty) {
            actionValue = StateFactory.d(null);
            $composer.n0(actionValue);
         }

         MutableState2 currentAction = (MutableState2)actionValue;
         MutableState2 latestOnDismiss = StateFactory.e(onDismiss, $composer);
         boolean stateChanged = $composer.h(panelState);
         Object runValue = $composer.P();
         if (stateChanged || runValue == empty) {
            // runAction is built from panelState and the pending-action holder and is rebuilt only
            // when panelState is reported changed. The dismiss callback and both wrapped actions
            // share this one instance.
            runValue = new RunDialogAction(panelState, currentAction, (byte)7);
            $composer.n0(runValue);
         }

         ml3 runAction = (ml3)runValue;
         boolean changed = $composer.f(runAction) | $composer.f(latestOnDismiss);
         Object dismissValue = $composer.P();
         if (changed || dismissValue == empty) {
            // Rebuilt on the first pass or when runAction or the onDismiss state is reported
            // changed. With |, both checks always run.
            dismissValue = new DismissDialog(runAction, latestOnDismiss, (byte)0);
            $composer.n0(dismissValue);
         }

         Action2 dismiss = (Action2)dismissValue;
         // actions are wrapped so that their click goes through the dialog's close animation
         ActionSpec primaryWrapped;
         // The copy keeps the text, enabled flag and both colours of the original. Only the click
         // handler is replaced, by an ActionClick holding runAction and the original spec. A null
         // action stays null.
         if (primaryValue != null) {
            ActionClick click = new ActionClick(runAction, primaryValue, (byte)27);
            String label = primaryValue.text;
            boolean enabled = primaryValue.enabled;
            long color = primaryValue.color;
            long disabledColor = primaryValue.disabledColor;
            primaryWrapped = new ActionSpec(label, click, enabled, color, disabledColor);
         } else {
            primaryWrapped = null;
         }

         ActionSpec secondaryWrapped;
         if (secondaryAction != null) {
            ActionClick click = new ActionClick(runAction, secondaryAction, (byte)27);
            String label = secondaryAction.text;
            boolean enabled = secondaryAction.enabled;
            long color = secondaryAction.color;
            long disabledColor = secondaryAction.disabledColor;
            secondaryWrapped = new ActionSpec(label, click, enabled, color, disabledColor);
         } else {
            secondaryWrapped = null;
         }

         Action2 pendingAction = (Action2)currentAction.getValue();
         Object currentState = panelState.c.getValue();
         Boolean targetState = panelState.B0();
         boolean panelChanged = $composer.h(panelState);
         Object effectValue = $composer.P();
         if (panelChanged || effectValue == empty) {
            effectValue = new PanelStateAction(panelState, currentAction, null, (byte)1);
            $composer.n0(effectValue);
         }

         ModelDialogKt.j(pendingAction, currentState, targetState, (am3)effectValue, $composer);
         // layout's field in $dirty1 is at bits 19-21. Shifting right by 15 and masking with 112
         // puts it at bits 4-6 for AppUiUtils.d's second argument, and 384 covers the third
         // argument.
         AppUiUtils.d(dismiss, layoutValue, ModelDialogKt.J(-2097671781, new DialogContent(borderColor, layoutValue, dismiss, panelState, modifierValue, contentColor, maxHeightFraction, maxWidth, statusValue, progressValue, titleValue, titleStyleValue, textValue, textStyleValue, editorValue, primaryWrapped, secondaryWrapped, dismissOnClickOutside, decorationValue, orientationValue, insetsValue), $composer), $composer, $dirty1 >> 15 & 112 | 384);
      } else {
         // On a skipped pass the arguments are reused as they came, so the update object below
         // captures them unchanged.
         $composer.X();
         statusValue = status;
         textStyleValue = textStyle;
         primaryValue = primaryAction;
         layoutValue = layout;
         decorationValue = decoration;
         orientationValue = buttonOrientation;
         insetsValue = edgeInsets;
         textValue = text;
         editorValue = editorContent;
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         // primaryValue and secondaryAction are captured before wrapping. A restarted call
         // therefore wraps the original specs again rather than wrapping an already wrapped one.
         scope.d = new ShowDialogUpdate(onDismiss, modifierValue, contentColor, borderColor, maxHeightFraction, maxWidth, statusValue, progressValue, titleValue, titleStyleValue, textValue, textStyleValue, editorValue, primaryValue, secondaryAction, layoutValue, dismissOnClickOutside, decorationValue, orientationValue, insetsValue, $changed, $changed1, $changed2, $default);
      }
   }

   /**
    * Draws one dialog action as a clickable box with its label. kind chooses the shape and
    * contentColor the text colour. Only the modifier field respects a value the caller put in
    * $changed; action, kind and contentColor are always checked.
    */
   public static final void ActionButton(Modifier2 modifier, ActionSpec action, ActionKind kind, long contentColor, jn3 $composer, int $changed) {
      $composer.f0(1680892388);
      int $dirty = (($changed & 6) == 0 ? $changed | ($composer.f(modifier) ? 4 : 2) : $changed) | ($composer.f(action) ? 32 : 16) | ($composer.d(kind.ordinal()) ? 256 : 128) | ($composer.e(contentColor) ? 2048 : 1024);
      if ($composer.U($dirty & 1, ($dirty & 1171) != 1170)) {
         Object value = $composer.P();
         // Uses the object in the composer slot when there is one, otherwise the result of
         // DistanceUtils.h. The same tokens object feeds ComposeHelpersKt.E and the click
         // modifier, so the Boolean state read below is tied to the object this button's click
         // modifier uses.
         Padding tokens = (Padding)(value == ComposeEmpty.a ? DistanceUtils.h($composer) : value);
         CallbackState enabled$delegate = ComposeHelpersKt.E(tokens, $composer, 6);
         // A disabled action always gets surface. An enabled one gets surfacePressed while the
         // Boolean state from ComposeHelpersKt.E is true, and surface otherwise. The result is
         // read as a state when the modifier is built.
         CallbackState bg$delegate = ColorStateBuilder.a(!action.enabled ? ColorPalette.surface : ((Boolean)enabled$delegate.getValue()).booleanValue() ? ColorPalette.surfacePressed : ColorPalette.surface, null, "acmeDialogActionBackground", $composer, 10);
         c18 shape;
         // Ordinals 0 to 2 put the value 20 in different argument positions of DpFactory.b, each
         // with its own final flag (3, 7, 11). Ordinal 3 uses DpFactory.a(0). Any other ordinal
         // reaches Unreachable.a() and returns.
         switch (kind.ordinal()) {
            case 0:
               shape = DpFactory.b(0.0F, 0.0F, 20.0F, 20.0F, 3);
               break;
            case 1:
               shape = DpFactory.b(0.0F, 0.0F, 0.0F, 20.0F, 7);
               break;
            case 2:
               shape = DpFactory.b(0.0F, 0.0F, 20.0F, 0.0F, 11);
               break;
            case 3:
               shape = DpFactory.a(0.0F);
               break;
            default:
               Unreachable.a();
               return;
         }

         // The chain is built from the inside out: Logger3.i with the shape, then ColorScheme.f
         // with the background colour, then Objects2.I with tokens, the enabled flag and onClick,
         // then SqlExecutor.F with 15 on both axes. Changing the nesting order changes the
         // resulting modifier chain.
         Modifier2 buttonModifier = SqlExecutor.F(Objects2.I(ColorScheme.f(Logger3.i(modifier, shape), ((Color2)bg$delegate.getValue()).a, AppHelpersKt.f), tokens, null, action.enabled, null, action.onClick, 24), 15.0F, 15.0F);
         mb5 measurePolicy = StyleUtilsKt.c(LocalTheme.f, false);
         // The calls between h0 and q(true) must stay in this order and stay paired. The node is
         // created with k or reused through q0 depending on S, and is then given the measure
         // policy, the local map, the key hash and the materialized modifier.
         int hashCode = Long.hashCode($composer.T);
         j27 localMap = $composer.l();
         Modifier2 materialized = ToolbarKt.u($composer, buttonModifier);
         $composer.h0();
         if ($composer.S) {
            $composer.k(ni4.b1);
         } else {
            $composer.q0();
         }

         UiHelpers2.k(LocalTheme.x, $composer, measurePolicy);
         UiHelpers2.k(LocalTheme.w, $composer, localMap);
         Integer compositeKeyHash = hashCode;
         UiHelpers2.k(LocalTheme.y, $composer, compositeKeyHash);
         UiHelpers2.h($composer);
         UiHelpers2.k(LocalTheme.v, $composer, materialized);
         String label = action.text;
         long fontSize = su8.e(18);
         long lineHeight = su8.e(24);
         // The label is drawn at size 18 with line height 24 and weight h. The colour flags move
         // from bits 10-12 to bits 7-9 (>> 3, & 896) to match the third argument.
         TextBlock.b(label, null, contentColor, null, fontSize, FontWeightSpec.h, 0L, null, new TextStyleSpec(3), lineHeight, 0, false, 0, 0, null, $composer, $dirty >> 3 & 896 | 1597440, 48, 258986);
         $composer.q(true);
      } else {
         $composer.X();
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new ActionButtonUpdate(modifier, action, kind, contentColor, $changed);
      }
   }

   /**
    * Clickable square sized by iconSize and padded by dividerSpacing on two sides. It holds the
    * close drawable sized by iconSpacing, tinted Color2.g and described as close. Unlike the other
    * functions, $changed comes first in its parameters.
    */
   public static final void CloseButton(int $changed, Action2 onClickListener, jn3 $composer, Modifier2 modifier) {
      $composer.f0(227397337);
      // All three flags are computed without looking at $changed first. Mask 19 covers bit 0 and
      // the low bits of the modifier and click fields (bits 1 and 4), so 18 means both were
      // reported unchanged.
      int $dirty = ($composer.f(modifier) ? 4 : 2) | $changed | ($composer.h(onClickListener) ? 32 : 16);
      if ($composer.U($dirty & 1, ($dirty & 19) != 18)) {
         float padding = dividerSpacing;
         Modifier2 buttonModifier = ToolbarKt.k(Dimens.h(SqlExecutor.I(modifier, 0.0F, padding, padding, 0.0F, 9), iconSize), new CloseClick(onClickListener, (byte)19));
         mb5 measurePolicy = StyleUtilsKt.c(LocalTheme.f, false);
         int hashCode = Long.hashCode($composer.T);
         j27 localMap = $composer.l();
         Modifier2 materialized = ToolbarKt.u($composer, buttonModifier);
         $composer.h0();
         if ($composer.S) {
            $composer.k(ni4.b1);
         } else {
            $composer.q0();
         }

         UiHelpers2.k(LocalTheme.x, $composer, measurePolicy);
         UiHelpers2.k(LocalTheme.w, $composer, localMap);
         Integer compositeKeyHash = hashCode;
         UiHelpers2.k(LocalTheme.y, $composer, compositeKeyHash);
         UiHelpers2.h($composer);
         UiHelpers2.k(LocalTheme.v, $composer, materialized);
         Modifier2 iconModifier = Dimens.h(EmptyModifier.b, iconSpacing);
         IconView.b(ci1.I(R.drawable.ic_common_close_3, 0, $composer), "close", iconModifier, Color2.g, $composer, 3512, 0);
         $composer.q(true);
      } else {
         $composer.X();
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new CloseButtonUpdate(modifier, onClickListener, $changed, (byte)0);
      }
   }

   /**
    * Lays out the dialog window. It picks the message, orders the action buttons and works out how
    * much height is left for content once the buttons are placed. It also chooses the status
    * background and icon, and passes everything as DialogButtonsContent into SurfaceContainer.a,
    * sized from maxHeightFraction and maxWidth.
    */
   public static final void DialogButtons(Modifier2 modifier, long containerColor, float maxHeightFraction, float maxWidth, DialogStatus status, am3 progressContent, String title, TextStyleConfig titleStyle, String text, TextStyleConfig textStyle, cm3 editorContent, ActionSpec primaryAction, ActionSpec secondaryAction, Action2 onDismiss, DialogTitle decoration, af4 buttonOrientation, hw6 edgeInsets, jn3 $composer, int $changed, int $changed1, int $default) {
      $composer.f0(-1107713928);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.f(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.e(containerColor) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.c(maxHeightFraction) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer.c(maxWidth) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.d(status == null ? -1 : status.ordinal()) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer.h(null) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.h(progressContent) ? 1048576 : 524288;
      }

      if (($changed & 12582912) == 0) {
         $dirty |= $composer.f(title) ? 8388608 : 4194304;
      }

      if (($changed & 100663296) == 0) {
         $dirty |= $composer.f(titleStyle) ? 67108864 : 33554432;
      }

      if (($changed & 805306368) == 0) {
         $dirty |= $composer.f(text) ? 536870912 : 268435456;
      }

      int $dirty1;
      if (($changed1 & 6) == 0) {
         $dirty1 = $changed1 | ($composer.f(textStyle) ? 4 : 2);
      } else {
         $dirty1 = $changed1;
      }

      // editorContent respects the caller's field, but primaryAction, secondaryAction, onDismiss,
      // decoration, buttonOrientation and edgeInsets are checked without consulting $changed1.
      $dirty1 = (($changed1 & 48) == 0 ? $dirty1 | ($composer.h(editorContent) ? 32 : 16) : $dirty1) | ($composer.f(primaryAction) ? 256 : 128) | ($composer.f(secondaryAction) ? 2048 : 1024);
      int onDismissDefault = $default & 16384;
      if (onDismissDefault != 0) {
         $dirty1 |= 24576;
      } else {
         $dirty1 |= $composer.h(onDismiss) ? 16384 : 8192;
      }

      int decorationDefault = $default & 32768;
      if (decorationDefault != 0) {
         $dirty1 |= 196608;
      } else {
         $dirty1 |= $composer.f(decoration) ? 131072 : 65536;
      }

      int orientationDefault = $default & 65536;
      $dirty1 = (orientationDefault != 0 ? $dirty1 | 1572864 : $dirty1 | ($composer.d(buttonOrientation != null ? buttonOrientation.ordinal() : -1) ? 1048576 : 524288)) | (($default & 131072) == 0 && $composer.f(edgeInsets) ? 8388608 : 4194304);
      af4 orientationValue;
      Action2 onDismissValue;
      hw6 insetsValue;
      DialogTitle decorationValue;
      // $dirty1 is tested against 4793491, which covers bit 0 and the low bits of its first eight
      // fields, up to edgeInsets at bits 22-24.
      if ($composer.U($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 4793491) != 4793490)) {
         $composer.Z();
         if (($changed & 1) != 0 && !$composer.B()) {
            $composer.X();
            onDismissValue = onDismiss;
            decorationValue = decoration;
            orientationValue = buttonOrientation;
            insetsValue = edgeInsets;
         } else {
            if (onDismissDefault != 0) {
               onDismissValue = null;
            } else {
               onDismissValue = onDismiss;
            }

            if (decorationDefault != 0) {
               decorationValue = null;
            } else {
               decorationValue = decoration;
            }

            if (orientationDefault != 0) {
               orientationValue = af4.Horizontal;
            } else {
               orientationValue = buttonOrientation;
            }

            if (($default & 131072) != 0) {
               float vertical = status != null ? 24.0F : 45.0F;
               insetsValue = new hw6(30.0F, vertical, 30.0F, vertical);
            } else {
               insetsValue = edgeInsets;
            }
         }

         $composer.r();
         // An explicit decoration wins. Otherwise the text is wrapped in a new DialogTitle, and
         // with neither the message is null. For example, decoration null and text "Saved" gives
         // DialogTitle("Saved").
         DialogTitle message = decorationValue == null ? text != null ? new DialogTitle(text) : null : decorationValue;
         ArrayList buttons;
         // Orientation ordinal 0 lists primary before secondary, and ordinal 1 reverses them. Any
         // other ordinal reaches Unreachable.a() and returns.
         switch (orientationValue.ordinal()) {
            case 0:
               buttons = CollectionUtils.B0(new ActionSpec[]{primaryAction, secondaryAction});
               break;
            case 1:
               buttons = CollectionUtils.B0(new ActionSpec[]{secondaryAction, primaryAction});
               break;
            default:
               Unreachable.a();
               return;
         }

         h98 buttonScrollState = ScrollStateFactory.s0($composer);
         // height taken by the button row(s) and their dividers
         float buttonsHeight;
         if (buttons.isEmpty()) {
            buttonsHeight = 0.0F;
         } else {
            // A Vertical layout stacks one row per button, while any other orientation takes a
            // single row. For example, two vertical buttons take (1 + 55) * 2 = 112, which leaves
            // 320 - 112 = 208 from a 320 maximum.
            buttonsHeight = orientationValue == af4.Vertical ? (1.0F + buttonHeight) * buttons.size() : 1.0F + buttonHeight;
         }

         // The subtraction comes before the pairing with 0. For example, maxHeightFraction 400 with one
         // horizontal row gives 400 - 56 = 344.
         float contentMaxHeight = ((MeasuredWidth)CoreUtils.i(new MeasuredWidth(maxHeightFraction - buttonsHeight), new MeasuredWidth(0.0F))).a;
         $composer.d0(-1670319543);
         ContentSlot statusBackground;
         // Each branch opens a group with its own key in d0 and closes it with q(false), so the
         // status and no-status paths are keyed apart. A null status gives no background slot.
         if (status == null) {
            $composer.d0(-1670319544);
            $composer.q(false);
            statusBackground = null;
         } else {
            $composer.d0(-1670319543);
            statusBackground = ModelDialogKt.J(-1867268882, new StatusContent(status, (byte)2), $composer);
            $composer.q(false);
         }

         $composer.q(false);
         am3 progressValue;
         // progressContent, when given, takes the icon position. Otherwise the status icon is
         // used, and with no status the position stays null.
         if (progressContent == null) {
            $composer.d0(-1670135217);
            ContentSlot statusIcon;
            if (status == null) {
               $composer.d0(-1670135218);
               $composer.q(false);
               statusIcon = null;
            } else {
               $composer.d0(-1670135217);
               statusIcon = ModelDialogKt.J(1618338681, new StatusContent(status, (byte)3), $composer);
               $composer.q(false);
            }

            $composer.q(false);
            progressValue = statusIcon;
         } else {
            $composer.d0(638860618);
            $composer.q(false);
            progressValue = progressContent;
         }

         // modifier is combined with Dimens.a, then limited with maxHeightFraction through
         // Dimens.n and with maxWidth through Dimens.f.
         Modifier2 sizedModifier = Dimens.f(Dimens.n(modifier.d(Dimens.a), 0.0F, maxHeightFraction, 1), 0.0F, maxWidth, 1);
         ContentSlot windowContent = ModelDialogKt.J(1538403901, new DialogButtonsContent(statusBackground, onDismissValue, contentMaxHeight, buttons, orientationValue, buttonScrollState, insetsValue, progressValue, title, titleStyle, message, textStyle, editorContent, secondaryAction), $composer);
         // containerColor's field moves from bits 4-6 to bits 7-9 (<< 3, & 896), the field of
         // SurfaceContainer.a's third argument.
         SurfaceContainer.a(sizedModifier, defaultPadding, containerColor, 0L, 0.0F, 0.0F, null, windowContent, $composer, $dirty << 3 & 896 | 12582960, 120);
      } else {
         $composer.X();
         onDismissValue = onDismiss;
         orientationValue = buttonOrientation;
         insetsValue = edgeInsets;
         decorationValue = decoration;
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new DialogButtonsUpdate(modifier, containerColor, maxHeightFraction, maxWidth, status, progressContent, title, titleStyle, text, textStyle, editorContent, primaryAction, secondaryAction, onDismissValue, decorationValue, orientationValue, insetsValue, $changed, $changed1, $default);
      }
   }

   /**
    * Fills its area with the background drawable that matches status. status must be non-null,
    * since its ordinal is read at once.
    */
   public static final void StatusBackground(DialogStatus status, jn3 $composer, int $changed) {
      $composer.f0(1006824345);
      int $dirty = ($composer.d(status.ordinal()) ? 4 : 2) | $changed;
      if ($composer.U($dirty & 1, ($dirty & 3) != 2)) {
         a83 fillModifier = Dimens.c;
         int res;
         // Ordinals 0 to 3 map to the success, fail, executing and warning backgrounds. Any other
         // ordinal returns after Unreachable.a().
         switch (status.ordinal()) {
            case 0:
               res = R.drawable.bg_dialog_success;
               break;
            case 1:
               res = R.drawable.bg_dialog_fail;
               break;
            case 2:
               res = R.drawable.bg_dialog_executing;
               break;
            case 3:
               res = R.drawable.bg_dialog_warning;
               break;
            default:
               Unreachable.a();
               return;
         }

         Lists.h(ci1.I(res, 0, $composer), null, fillModifier, null, TintSpec.f, 0.0F, $composer, 25016, 104);
      } else {
         $composer.X();
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new StatusContent(status, $changed, (byte)1);
      }
   }

   /**
    * Draws the icon for status in a 46-unit square. The ordinal mapping matches StatusBackground,
    * and status must be non-null.
    */
   public static final void StatusIcon(DialogStatus status, jn3 $composer, int $changed) {
      $composer.f0(-1351798738);
      int $dirty = ($composer.d(status.ordinal()) ? 4 : 2) | $changed;
      if ($composer.U($dirty & 1, ($dirty & 3) != 2)) {
         Modifier2 iconModifier = Dimens.h(EmptyModifier.b, 46.0F);
         int res;
         switch (status.ordinal()) {
            case 0:
               res = R.drawable.ic_common_success;
               break;
            case 1:
               res = R.drawable.ic_common_fail;
               break;
            case 2:
               res = R.drawable.ic_common_executing;
               break;
            case 3:
               res = R.drawable.ic_common_warning;
               break;
            default:
               Unreachable.a();
               return;
         }

         Lists.h(ci1.I(res, 0, $composer), null, iconModifier, null, null, 0.0F, $composer, 440, 120);
      } else {
         $composer.X();
      }

      ScopeUpdate scope = $composer.u();
      if (scope != null) {
         scope.d = new StatusContent(status, $changed, (byte)0);
      }
   }

   /**
    * Joins two TransitionFactory results with a, each given a spec from AnimationSpecs.f0 with
    * 300. The second result also takes 1.1F. exitTransition builds its counterpart with the same
    * numbers.
    */
   public static final bz2 enterTransition() {
      return TransitionFactory.d(AnimationSpecs.f0(300, 0, null, 6), 2).a(TransitionFactory.f(AnimationSpecs.f0(300, 0, null, 6), 1.1F));
   }

   public static final z13 exitTransition() {
      return TransitionFactory.e(AnimationSpecs.f0(300, 0, null, 6), 2).a(TransitionFactory.g(AnimationSpecs.f0(300, 0, null, 6), 1.1F, 4));
   }

   /**
    * A disabled action always returns disabledColor, whatever its color. An enabled one returns
    * its own color unless ColorMath.a matches it to Color2.g; in that case the theme text colour
    * is used. For example, enabled with color equal to Color2.g and isDark false gives
    * primaryText.
    */
   public static final long resolveButtonColor(ActionSpec $this$resolveButtonColor, boolean isDark) {
      boolean enabled = $this$resolveButtonColor.enabled;
      long customColor = $this$resolveButtonColor.color;
      if (!enabled) {
         return $this$resolveButtonColor.disabledColor;
      }

      if (!ColorMath.a(customColor, Color2.g)) {
         return customColor;
      }

      if (isDark) {
         return ColorPalette.primaryTextDark;
      }

      return ColorPalette.primaryText;
   }
}
