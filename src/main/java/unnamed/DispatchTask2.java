/*
 * Implements a one-argument function whose behavior is fixed by the kind byte given at
 * construction. invoke switches on that byte, casts the argument to the type the chosen branch
 * expects, and returns either a computed value or the shared UnitResult. The branches cover UI
 * toggles, a full read of the LocalPhotoParams table into PhotoDraftEntity objects, Filament mesh
 * teardown, discovery of PROCESS_TEXT activities, keyframe setup and clipped drawing. An instance
 * holds no state beyond kind, so it can be reused. A wrong argument type surfaces as
 * ClassCastException, and any throwable leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.VertexBuffer;
import com.altetra.core.database.entity.PhotoDraftEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DispatchTask2 implements UnaryFunction {

   /**
    * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
    * to default, which returns the unit result.
    */
   public final byte kind;

   /**
    * Builds the kind 11 instance, whose invoke always throws through InternalUtil.unexpectedCall.
    * The marker argument is not read.
    */
   public DispatchTask2(ConstructorMarker marker) {
      kind = 11;
   }

   /**
    * Any byte is accepted here. Values outside 0 to 28 are not rejected and later take the default
    * branch.
    */
   public DispatchTask2(byte kind) {
      this.kind = kind;
   }

   /**
    * Every branch either returns a value or throws. The outer catch hands any throwable to
    * rethrow, so checked exceptions leave unchanged without being declared.
    */
   @Override
   public final Object invoke(Object o) {
      try {
         // Cases 18 and 19 return this shared empty map unless they replace it, and all other
         // cases ignore it.
         Map result = EmptyMapHolder.INSTANCE;
         UnitResult unit = UnitResult.INSTANCE;

         switch (kind) {
            // Cases 0 and 1 behave the same: an active target is collapsed, an inactive one is
            // left alone, and both return the unit result.
            case 0: {
               ToggleTarget target = (ToggleTarget) o;
               if (target.isActive()) {
                  target.setExpanded(false);
               }
               return unit;
            }
            case 1: {
               ToggleTarget target = (ToggleTarget) o;
               if (target.isActive()) {
                  target.setExpanded(false);
               }
               return unit;
            }
            // Cases 2 and 3 mirror cases 0 and 1 but hide the target instead of collapsing it.
            case 2: {
               ToggleTarget target = (ToggleTarget) o;
               if (target.isActive()) {
                  target.setVisible(false);
               }
               return unit;
            }
            case 3: {
               ToggleTarget target = (ToggleTarget) o;
               if (target.isActive()) {
                  target.setVisible(false);
               }
               return unit;
            }
            case 4:
               // Returns the inverse of the item's selection as a boxed Boolean, so a selected
               // item yields false.
               return !((SelectableItem) o).isSelected();
            // Cases 5, 8, 9, 12, 13, 25, 26 and default ignore the argument and just return the
            // unit result.
            case 5:
               return unit;
            case 6: {
               DatabaseConnection connection = (DatabaseConnection) o;
               // Reads every row of LocalPhotoParams. The statement is closed in the finally block
               // even when a column lookup or a row read throws, and only after that is the list
               // returned.
               SqlStatement statement = connection.prepare("SELECT * FROM LocalPhotoParams");
               ArrayList<PhotoDraftEntity> drafts;
               try {
                  // Column positions are resolved once by name before the loop, so the row reads
                  // below do not depend on the table's column order.
                  int idColumn = StatementUtil.columnIndex(statement, "id");
                  int localSaveFolderColumn = StatementUtil.columnIndex(statement, "localSaveFolder");
                  int usernameColumn = StatementUtil.columnIndex(statement, "username");
                  int modelNameColumn = StatementUtil.columnIndex(statement, "modelName");
                  int tagIdColumn = StatementUtil.columnIndex(statement, "tagId");
                  int currentStatusColumn = StatementUtil.columnIndex(statement, "currentStatus");
                  int serializeColumn = StatementUtil.columnIndex(statement, "serialize");
                  int isFromLocalChooseColumn = StatementUtil.columnIndex(statement, "isFromLocalChoose");
                  int fileListColumn = StatementUtil.columnIndex(statement, "fileList");
                  int timeIntervalCountColumn = StatementUtil.columnIndex(statement, "timeIntervalCount");
                  int timeIntervalSecColumn = StatementUtil.columnIndex(statement, "timeIntervalSec");
                  int modelQualitySelectedNameColumn = StatementUtil.columnIndex(statement, "modelQualitySelectedName");
                  int fileFormatSelectedIdColumn = StatementUtil.columnIndex(statement, "fileFormatSelectedId");
                  int modelTextureQualitySelectedNameColumn = StatementUtil.columnIndex(statement, "modelTextureQualitySelectedName");
                  int isAgreeReprocessColumn = StatementUtil.columnIndex(statement, "isAgreeReprocess");
                  int pathMD5Column = StatementUtil.columnIndex(statement, "pathMD5");
                  int createTimeColumn = StatementUtil.columnIndex(statement, "createTime");
                  int isCreateCoverImageColumn = StatementUtil.columnIndex(statement, "isCreateCoverImage");
                  int isReprocessedColumn = StatementUtil.columnIndex(statement, "isReprocessed");
                  int originalLocalSaveFolderColumn = StatementUtil.columnIndex(statement, "originalLocalSaveFolder");
                  int originSerializeColumn = StatementUtil.columnIndex(statement, "originSerialize");
                  int isUploadTakePhotoEventColumn = StatementUtil.columnIndex(statement, "isUploadTakePhotoEvent");
                  int isSavedColumn = StatementUtil.columnIndex(statement, "isSaved");
                  int createVersionColumn = StatementUtil.columnIndex(statement, "createVersion");
                  int isUseMModeTakeShootColumn = StatementUtil.columnIndex(statement, "isUseMModeTakeShoot");
                  int switchAiColumn = StatementUtil.columnIndex(statement, "switchAi");
                  int oneColumn = StatementUtil.columnIndex(statement, "one");
                  int twoColumn = StatementUtil.columnIndex(statement, "two");
                  int threeColumn = StatementUtil.columnIndex(statement, "three");
                  int fourColumn = StatementUtil.columnIndex(statement, "four");
                  int fiveColumn = StatementUtil.columnIndex(statement, "five");
                  int isMaskColumn = StatementUtil.columnIndex(statement, "isMask");
                  int isMeshColumn = StatementUtil.columnIndex(statement, "isMesh");
                  int isRemoveBackColumn = StatementUtil.columnIndex(statement, "isRemoveBack");
                  int rawDataColumn = StatementUtil.columnIndex(statement, "rawData");
                  int isVisibleColumn = StatementUtil.columnIndex(statement, "isVisible");
                  int arModeColumn = StatementUtil.columnIndex(statement, "arMode");
                  drafts = new ArrayList<>();
                  // Each step call advances one row, so an empty table yields an empty list rather
                  // than null.
                  while (statement.step()) {
                     Long id = statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn));
                     String localSaveFolder = statement.isNull(localSaveFolderColumn) ? null : statement.getText(localSaveFolderColumn);
                     String username = statement.isNull(usernameColumn) ? null : statement.getText(usernameColumn);
                     String modelName = statement.isNull(modelNameColumn) ? null : statement.getText(modelNameColumn);
                     // Integer columns are read as long and narrowed with an int cast, so a stored
                     // value outside the int range keeps only its low 32 bits.
                     Integer tagId = statement.isNull(tagIdColumn) ? null : Integer.valueOf((int) statement.getLong(tagIdColumn));
                     Integer currentStatus = statement.isNull(currentStatusColumn) ? null : Integer.valueOf((int) statement.getLong(currentStatusColumn));
                     String serialize = statement.isNull(serializeColumn) ? null : statement.getText(serializeColumn);
                     // isFromLocalChoose, isAgreeReprocess, isReprocessed and createVersion are
                     // read with no isNull check, unlike the other columns, so they are treated as
                     // always present.
                     boolean isFromLocalChoose = (int) statement.getLong(isFromLocalChooseColumn) != 0;
                     String fileList = statement.isNull(fileListColumn) ? null : statement.getText(fileListColumn);
                     Integer timeIntervalCount = statement.isNull(timeIntervalCountColumn) ? null : Integer.valueOf((int) statement.getLong(timeIntervalCountColumn));
                     // The stored double is narrowed to float and keeps only float precision.
                     Float timeIntervalSec = statement.isNull(timeIntervalSecColumn) ? null : Float.valueOf((float) statement.getDouble(timeIntervalSecColumn));
                     String modelQualitySelectedName = statement.isNull(modelQualitySelectedNameColumn) ? null : statement.getText(modelQualitySelectedNameColumn);
                     Integer fileFormatSelectedId = statement.isNull(fileFormatSelectedIdColumn) ? null : Integer.valueOf((int) statement.getLong(fileFormatSelectedIdColumn));
                     String modelTextureQualitySelectedName = statement.isNull(modelTextureQualitySelectedNameColumn) ? null : statement.getText(modelTextureQualitySelectedNameColumn);
                     boolean isAgreeReprocess = (int) statement.getLong(isAgreeReprocessColumn) != 0;
                     String pathMD5 = statement.isNull(pathMD5Column) ? null : statement.getText(pathMD5Column);
                     Long createTime = statement.isNull(createTimeColumn) ? null : Long.valueOf(statement.getLong(createTimeColumn));
                     Integer isCreateCoverImageRaw = statement.isNull(isCreateCoverImageColumn) ? null : Integer.valueOf((int) statement.getLong(isCreateCoverImageColumn));
                     // Nullable flags stay three-valued: NULL gives null, 0 gives false, and any
                     // other number, such as 1 or 2, gives true.
                     Boolean isCreateCoverImage = isCreateCoverImageRaw != null ? Boolean.valueOf(isCreateCoverImageRaw.intValue() != 0) : null;
                     boolean isReprocessed = (int) statement.getLong(isReprocessedColumn) != 0;
                     String originalLocalSaveFolder = statement.isNull(originalLocalSaveFolderColumn) ? null : statement.getText(originalLocalSaveFolderColumn);
                     String originSerialize = statement.isNull(originSerializeColumn) ? null : statement.getText(originSerializeColumn);
                     Integer isUploadTakePhotoEventRaw = statement.isNull(isUploadTakePhotoEventColumn) ? null : Integer.valueOf((int) statement.getLong(isUploadTakePhotoEventColumn));
                     Boolean isUploadTakePhotoEvent = isUploadTakePhotoEventRaw != null ? Boolean.valueOf(isUploadTakePhotoEventRaw.intValue() != 0) : null;
                     Integer isSavedRaw = statement.isNull(isSavedColumn) ? null : Integer.valueOf((int) statement.getLong(isSavedColumn));
                     Boolean isSaved = isSavedRaw != null ? Boolean.valueOf(isSavedRaw.intValue() != 0) : null;
                     int createVersion = (int) statement.getLong(createVersionColumn);
                     Integer isUseMModeTakeShootRaw = statement.isNull(isUseMModeTakeShootColumn) ? null : Integer.valueOf((int) statement.getLong(isUseMModeTakeShootColumn));
                     Boolean isUseMModeTakeShoot = isUseMModeTakeShootRaw != null ? Boolean.valueOf(isUseMModeTakeShootRaw.intValue() != 0) : null;
                     Integer switchAiRaw = statement.isNull(switchAiColumn) ? null : Integer.valueOf((int) statement.getLong(switchAiColumn));
                     Boolean switchAi = switchAiRaw != null ? Boolean.valueOf(switchAiRaw.intValue() != 0) : null;
                     String one = statement.isNull(oneColumn) ? null : statement.getText(oneColumn);
                     String two = statement.isNull(twoColumn) ? null : statement.getText(twoColumn);
                     String three = statement.isNull(threeColumn) ? null : statement.getText(threeColumn);
                     String four = statement.isNull(fourColumn) ? null : statement.getText(fourColumn);
                     String five = statement.isNull(fiveColumn) ? null : statement.getText(fiveColumn);
                     Integer isMaskRaw = statement.isNull(isMaskColumn) ? null : Integer.valueOf((int) statement.getLong(isMaskColumn));
                     Boolean isMask = isMaskRaw != null ? Boolean.valueOf(isMaskRaw.intValue() != 0) : null;
                     Integer isMeshRaw = statement.isNull(isMeshColumn) ? null : Integer.valueOf((int) statement.getLong(isMeshColumn));
                     Boolean isMesh = isMeshRaw != null ? Boolean.valueOf(isMeshRaw.intValue() != 0) : null;
                     Integer isRemoveBackRaw = statement.isNull(isRemoveBackColumn) ? null : Integer.valueOf((int) statement.getLong(isRemoveBackColumn));
                     Boolean isRemoveBack = isRemoveBackRaw != null ? Boolean.valueOf(isRemoveBackRaw.intValue() != 0) : null;
                     Integer rawDataRaw = statement.isNull(rawDataColumn) ? null : Integer.valueOf((int) statement.getLong(rawDataColumn));
                     Boolean rawData = rawDataRaw != null ? Boolean.valueOf(rawDataRaw.intValue() != 0) : null;
                     Integer isVisibleRaw = statement.isNull(isVisibleColumn) ? null : Integer.valueOf((int) statement.getLong(isVisibleColumn));
                     Boolean isVisible = isVisibleRaw != null ? Boolean.valueOf(isVisibleRaw.intValue() != 0) : null;
                     Integer arModeRaw = statement.isNull(arModeColumn) ? null : Integer.valueOf((int) statement.getLong(arModeColumn));
                     Boolean arMode = arModeRaw != null ? Boolean.valueOf(arModeRaw.intValue() != 0) : null;
                     // Values are passed by position, so a new column needs a lookup, a read and a
                     // matching argument in this call.
                     drafts.add(new PhotoDraftEntity(id, localSaveFolder, username, modelName, tagId, currentStatus,
                           serialize, isFromLocalChoose, fileList, timeIntervalCount, timeIntervalSec,
                           modelQualitySelectedName, fileFormatSelectedId, modelTextureQualitySelectedName,
                           isAgreeReprocess, pathMD5, createTime, isCreateCoverImage, isReprocessed,
                           originalLocalSaveFolder, originSerialize, isUploadTakePhotoEvent, isSaved, createVersion,
                           isUseMModeTakeShoot, switchAi, one, two, three, four, five, isMask, isMesh, isRemoveBack,
                           rawData, isVisible, arMode));
                  }
               } finally {
                  statement.close();
               }
               return drafts;
            }
            case 7:
               // Turns the boxed Byte argument into a value through PhotoDraftEntity.fromByte.
               return PhotoDraftEntity.fromByte((Byte) o);
            case 8:
               return unit;
            case 9:
               return unit;
            case 10: {
               RenderableMesh mesh = (RenderableMesh) o;
               // The entity, engine, primitive check and buffers are copied before reset(), and
               // the destroy calls below use these copies rather than the fields.
               int entity = mesh.entity;
               Engine engine = mesh.engine;
               // The renderable component is destroyed only when the mesh had primitives. The
               // buffers and the entity are released in every case.
               boolean hasPrimitives = mesh.primitiveCount > 0;
               VertexBuffer vertexBuffer = mesh.vertexBuffer;
               IndexBuffer indexBuffer = mesh.indexBuffer;
               mesh.reset();
               if (hasPrimitives) {
                  engine.getRenderableManager().destroy(entity);
               }
               EngineResources.destroyVertexBuffer(engine, vertexBuffer);
               EngineResources.destroyIndexBuffer(engine, indexBuffer);
               // The entity id is released last, after its renderable component and buffers.
               EntityManager.get().destroy(entity);
               return unit;
            }
            case 11:
               // Reached only by instances built with the marker constructor, since this kind has
               // no valid call.
               throw InternalUtil.unexpectedCall(o);
            case 12:
               return unit;
            case 13:
               return unit;
            case 14: {
               AttachableView view = (AttachableView) o;
               // A detached view is skipped, and the unit result is still returned.
               if (view.isAttachedToWindow()) {
                  view.refresh();
               }
               return unit;
            }
            case 15:
               // Cases 15 and 16 return shared constant results without reading the argument.
               return EmptyListHolder.INSTANCE;
            case 16:
               return VoidResults.EMPTY;
            case 17: {
               Context context = (Context) o;
               // Asks the package manager for activities that handle plain-text PROCESS_TEXT
               // intents, passing no query flags.
               List<ResolveInfo> activities = context.getPackageManager()
                     .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                     .setType("text/plain"), 0);
               // Sized to the query result, which is the most entries the filtered list can hold.
               ArrayList<ResolveInfo> usable = new ArrayList<>(activities.size());
               int size = activities.size();
               for (int i = 0; i < size; i++) {
                  ResolveInfo info = activities.get(i);
                  // Activities of other apps must be exported and need no permission this app lacks.
                  if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                     ActivityInfo activityInfo = info.activityInfo;
                     if (!activityInfo.exported) {
                        continue;
                     }
                     String permission = activityInfo.permission;
                     // A granted permission returns 0, the PERMISSION_GRANTED value, so any other
                     // result drops the activity.
                     if (permission != null && context.checkSelfPermission(permission) != 0) {
                        continue;
                     }
                  }
                  // Reached without any checks for activities in this app's own package, and for
                  // other apps' activities that passed both checks.
                  usable.add(info);
               }
               return usable;
            }
            case 18: {
               LayerConfig config = (LayerConfig) o;
               // Only the overlay type gets a fresh mutable map holding a 300 by 400 size under
               // the size key. Other types receive the shared empty map.
               if (config.type == LayerType.Overlay) {
                  Dimensions size = new Dimensions(300, 400);
                  result = new LinkedHashMap<>();
                  result.put(LayoutKeys.SIZE_KEY.toString(), size);
               }
               return result;
            }
            case 19: {
               PanelConfig config = (PanelConfig) o;
               // Same as case 18, but for panel configurations.
               if (config.type == PanelType.Overlay) {
                  Dimensions size = new Dimensions(300, 400);
                  result = new LinkedHashMap<>();
                  result.put(LayoutKeys.SIZE_KEY.toString(), size);
               }
               return result;
            }
            case 20:
               // Cases 20 to 22 are identical, each turning the throwable into a failure result.
               return ThrowableUtil.toFailure((Throwable) o);
            case 21:
               return ThrowableUtil.toFailure((Throwable) o);
            case 22:
               return ThrowableUtil.toFailure((Throwable) o);
            case 23: {
               KeyframeConfig config = (KeyframeConfig) o;
               // Builds a 6000 ms timeline in four quarter steps. Each value is reached 300 ms
               // after the previous hold ends and is then held for 1200 ms: for example, 90 from
               // 300 to 1500, 180 from 1800 to 3000, and 360 from 4800 to 6000.
               config.durationMillis = 6000;
               Float quarter = 90.0F;
               // Only the keyframe at 300 ms gets the STANDARD easing, and the other calls set
               // none.
               config.at(300, quarter).easing = EasingCurves.STANDARD;
               config.at(1500, quarter);
               Float half = 180.0F;
               config.at(1800, half);
               config.at(3000, half);
               Float threeQuarters = 270.0F;
               config.at(3300, threeQuarters);
               config.at(4500, threeQuarters);
               Float full = 360.0F;
               config.at(4800, full);
               config.at(6000, full);
               return unit;
            }
            case 24:
               // Applies the default property values to the receiver passed in.
               PropertySetters.apply((PropertyReceiver) o, PropertyValues.DEFAULT);
               return unit;
            case 25:
               return unit;
            case 26:
               return unit;
            case 27: {
               ContentDrawer drawer = (ContentDrawer) o;
               DrawingContext context = drawer.drawScope.drawContext;
               // The size is captured before the clip so restoreDrawState can reset both the
               // canvas and the size, even when drawContent throws.
               long previousSize = context.getSize();
               context.getCanvas().save();
               try {
                  ((DrawTransform) context.transform).clipRect(-3.4028235E38F, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                  drawer.drawContent();
               } finally {
                  InternalUtil.restoreDrawState(context, previousSize);
               }
               return unit;
            }
            case 28: {
               Float value = (Float) o;
               // Wraps the float in an AnimatedFloat that uses the float converter, and returns it
               // inside a holder.
               return new AnimationHolder(new AnimatedFloat(value, Converters.FLOAT, null, 12));
            }
            default:
               return unit;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
