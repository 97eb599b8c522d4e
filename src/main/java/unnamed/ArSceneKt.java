/*
 * Builds a Compose-style AR view that shows image items as textured quads and point items as a
 * coloured point cloud, using Filament for rendering and ARCore for the session. drawArScene is
 * the entry point: it wires lifecycle observers and callbacks, creates the engine, view, camera
 * node and a small sphere mesh, then lays out ARScene with drawMaterialScene layered on top.
 * drawMaterialScene creates the unlit and white material instances and hands them to
 * drawImageItems, which calls drawContent for the optional node and drawPoints for the point
 * cloud. drawSelectedItems draws a non-AR scene on a white background, with a frame handler that
 * gets only the selected items. Each composable keeps its expensive objects in remembered slots,
 * rebuilt only when their keys change, and ends by registering a restart block that re-invokes it
 * with its original arguments; the pose helpers at the end convert item transforms into ARCore
 * poses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.Material;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;
import com.google.android.filament.gltfio.MaterialProvider;
import com.google.android.filament.gltfio.UbershaderProvider;
import com.google.ar.core.Config;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;

import dev.lorberia.kotlin.math.Float2;
import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Float4;
import dev.lorberia.kotlin.math.Quaternion;
import dev.lorberia.kotlin.math.RotationsOrder;
import dev.lorberia.kotlin.math.VectorKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder for the composables and pose helpers; every member is static and works only on
 * its arguments and the two vector constants.
 */
public abstract class ArSceneKt {

	/**
	 * Passed to placeNode for items that are not selected, alongside the selected flag.
	 */
	public static final Float3 ZERO = new Float3(0.0F);

	/**
	 * Passed to placeNode in place of ZERO when an item is selected.
	 */
	public static final Float3 ONE = new Float3(1.0F);

	/**
	 * Each parameter owns a 3-bit slot in changed/dirty: bits 1-2 hold 2 (unchanged) or 4
	 * (changed), and the third bit selects changedInstance over changed; the six slots start at
	 * bits 1, 4, 7, 10, 13 and 16, and bit 0 is passed to shouldExecute.
	 */
	public static final void drawImageItems(RenderScope scope, SceneNode node, List<ImageItem> items, List<PointItem> points, MaterialInstance pointMaterial, MaterialInstance imageMaterial, Composer composer, int changed) {
		composer.startRestartGroup(-1781600477);
		int dirty;
		// A caller that already knows a parameter's state sets its slot, and the composer check is
		// skipped. Example: changed = 0 for scope, so the 8 bit decides between changed and
		// changedInstance, and the slot becomes 4 if scope differs or 2 if it does not.
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 48) == 0) {
			dirty |= ((changed & 64) == 0 ? composer.changed(node) : composer.changedInstance(node)) ? 32 : 16;
		}

		if ((changed & 384) == 0) {
			dirty |= ((changed & 512) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 256 : 128;
		}

		if ((changed & 3072) == 0) {
			dirty |= ((changed & 4096) == 0 ? composer.changed(points) : composer.changedInstance(points)) ? 2048 : 1024;
		}

		if ((changed & 24576) == 0) {
			dirty |= composer.changedInstance(pointMaterial) ? 16384 : 8192;
		}

		int dirty2 = (changed & 196608) == 0 ? dirty | (composer.changedInstance(imageMaterial) ? 131072 : 65536) : dirty;
		int sampleSize = 1;
		// The mask keeps bit 0 plus the "unchanged" bit of each of the six slots; the body is
		// skipped only when the masked value shows every parameter unchanged with bit 0 clear.
		if (composer.shouldExecute(dirty2 & 1, (dirty2 & 74899) != 74898)) {
			// Both branches open and close a group with its own key, so the group structure stays
			// matched whether the optional node is present or not.
			if (node != null) {
				composer.startReplaceableGroup(1546310028);
				// Forwards the scope slot (bits 1-3) and the node slot (bits 4-6) unchanged and
				// adds 72 (8 | 64), which tells drawContent to compare both by instance.
				drawContent(scope, node, composer, dirty2 & 14 | 72 | dirty2 & 112);
				composer.endReplaceableGroup(false);
			} else {
				composer.startReplaceableGroup(1546359039);
				composer.endReplaceableGroup(false);
			}

			// The points slot sits at bits 10-12 and the material slot at bits 13-15; shifting
			// right by 6 moves them to bits 4-6 and 7-9, the points and material slots of
			// drawPoints, and the 8 makes drawPoints compare scope by instance.
			int shifted = dirty2 >> 6;
			drawPoints(scope, points, pointMaterial, composer, dirty2 & 14 | 8 | shifted & 112 | shifted & 896);

			for (ImageItem item : items) {
				// Each item's group is keyed by item.path, so a remembered bitmap stays tied to
				// its item when the list is reordered.
				composer.startMovableGroup(1628145118, item.path);
				String path = item.thumbnailPath;
				// The thumbnail is decoded when it is non-empty; otherwise the full image path is
				// used.
				if (StringUtils.isEmpty(path)) {
					path = item.path;
				}

				boolean pathChanged = composer.changed(path);
				Object remembered = composer.rememberedValue();
				// The decode runs only when the resolved path changed or the slot is still empty.
				// A failed decode stores null, which is not the empty marker, so the same path is
				// not retried until it changes.
				if (pathChanged || remembered == ComposeEmpty.INSTANCE) {
					BitmapFactory.Options bounds = new BitmapFactory.Options();
					bounds.inJustDecodeBounds = true;
					// With inJustDecodeBounds only outWidth and outHeight are filled, so the image
					// size is read without allocating pixels; an unreadable file leaves them
					// non-positive and the slot becomes null.
					BitmapFactory.decodeFile(path, bounds);
					int width = bounds.outWidth;
					int height = bounds.outHeight;
					if (width > 0 && height > 0) {
						// Double the sample size while both halved dimensions stay at least 240 px.
						while (true) {
							// Example: 1000x800 gives width 500 and height 400 (sample size 2),
							// then width 250 but height 200, which breaks the loop, so the file is
							// decoded at sample size 2 (about 500x400).
							width /= 2;
							if (width < 240) {
								break;
							}

							height /= 2;
							if (height < 240) {
								break;
							}

							sampleSize *= 2;
						}

						BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
						decodeOptions.inSampleSize = sampleSize;
						decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
						Bitmap decoded = BitmapFactory.decodeFile(path, decodeOptions);
						if (decoded != null) {
							remembered = decoded;
						} else {
							remembered = null;
						}
					} else {
						remembered = null;
					}

					composer.updateRememberedValue(remembered);
				}

				Bitmap bitmap = (Bitmap) remembered;
				if (bitmap != null) {
					composer.startReplaceableGroup(-1066822824);
					// The longer side of the quad is always 0.04 and the shorter keeps the
					// bitmap's proportion: a 400x200 bitmap (aspect 2) gives 0.04 x 0.02, and a
					// 200x400 bitmap (aspect 0.5) gives 0.02 x 0.04; depth is 0.
					float aspect = (float) bitmap.getWidth() / bitmap.getHeight();
					Float3 size;
					if (aspect >= 1.0F) {
						size = new Float3(0.04F, 0.04F / aspect, 0.0F);
					} else {
						size = new Float3(aspect * 0.04F, 0.04F, 0.0F);
					}

					Float3 position = new Float3(item.x, item.y, item.z);
					Float3 rotation = new Float3(item.rotationX, item.rotationY, item.rotationZ);
					boolean selected = item.selected;
					// The image quad is built inside a remembered lambda from its size, the image
					// material and the bitmap. The last argument shifts the scope slot (bits 1-3)
					// left by 21 into bits 22-24 and adds fixed flags.
					scope.placeNode(position, rotation, selected ? ONE : ZERO, selected, null,
							ComposeEffect.rememberComposableLambda(730325573, new ComposeContentRenderer(size, imageMaterial, bitmap, (byte) 2), composer),
							composer, 0x1180000 | dirty2 << 21 & 0x1c00000);
					composer.endReplaceableGroup(false);
				} else {
					composer.startReplaceableGroup(-1065865668);
					composer.endReplaceableGroup(false);
				}

				composer.endReplaceableGroup(false);
				// sampleSize is declared outside the loop, so it is reset here to make the next
				// item's halving start from 1 again.
				sampleSize = 1;
			}
		} else {
			composer.skipToGroupEnd();
		}

		// When the composer returns a scope, the restart block stored in it re-invokes this
		// function with the original arguments and the caller's original changed bits, not the
		// dirty bits computed here.
		ScopeUpdate scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new DrawImageItemsRestart(scope, node, items, points, pointMaterial, imageMaterial, changed, (byte) 0);
		}
	}

	/**
	 * Uses the same 3-bit slot layout as drawImageItems for eight parameters, at bits 1, 4, 7 ...
	 * 22; i carries the caller's known states.
	 */
	public static final void drawMaterialScene(MaterialProvider2 lifecycle, Engine engine, ResourceList resourceList, CameraHolder cameraHolder, SceneNode content, List<ImageItem> items, List<PointItem> points, Modifier2 modifier, Composer composer, int i) {
		composer.startRestartGroup(-1251041192);
		int dirty;
		if ((i & 6) == 0) {
			dirty = (composer.changedInstance(lifecycle) ? 4 : 2) | i;
		} else {
			dirty = i;
		}
		if ((i & 48) == 0) {
			dirty |= composer.changedInstance(engine) ? 32 : 16;
		}
		if ((i & 384) == 0) {
			dirty |= ((i & 512) == 0 ? composer.changed(resourceList) : composer.changedInstance(resourceList)) ? 256 : 128;
		}
		if ((i & 3072) == 0) {
			dirty |= ((i & 4096) == 0 ? composer.changed(cameraHolder) : composer.changedInstance(cameraHolder)) ? 2048 : 1024;
		}
		if ((i & 24576) == 0) {
			dirty |= ((i & 32768) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 16384 : 8192;
		}
		if ((i & 196608) == 0) {
			dirty |= ((i & 262144) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 131072 : 65536;
		}
		if ((i & 1572864) == 0) {
			dirty |= ((i & 2097152) == 0 ? composer.changed(points) : composer.changedInstance(points)) ? 1048576 : 524288;
		}
		int dirty2 = (i & 12582912) == 0 ? dirty | (composer.changed(modifier) ? 8388608 : 4194304) : dirty;
		if (composer.shouldExecute(dirty2 & 1, (4793491 & dirty2) != 4793490)) {
			int resourceBits = dirty2 & 896;
			// The unlit material is rebuilt when the resourceList slot reads "changed" (256), or
			// when its instance flag (512) is set and changedInstance reports a difference, or
			// when the slot is still empty.
			int invalid = resourceBits != 256 && ((dirty2 & 512) == 0 || !composer.changed(resourceList)) ? 0 : 1;
			Object rememberedValue = composer.rememberedValue();
			EmptyMarker empty = ComposeEmpty.INSTANCE;
			if (invalid != 0 || rememberedValue == empty) {
				rememberedValue = createUnlitMaterial(resourceList);
				composer.updateRememberedValue(rememberedValue);
			}
			MaterialInstance materialInstance = (MaterialInstance) rememberedValue;
			// The white colour instance uses the same resourceList test in its own remembered
			// slot, so both materials are replaced together when the resource list changes.
			int invalid2 = resourceBits != 256 && ((dirty2 & 512) == 0 || !composer.changed(resourceList)) ? 0 : 1;
			Object rememberedValue2 = composer.rememberedValue();
			if (invalid2 != 0 || rememberedValue2 == empty) {
				rememberedValue2 = resourceList.createColorInstance(Color2.WHITE);
				composer.updateRememberedValue(rememberedValue2);
			}
			MaterialInstance materialInstance2 = (MaterialInstance) rememberedValue2;
			// The modifier slot at bits 22-24 is shifted right by 21 into bits 1-3, the first slot
			// of PlaceholderCard; the scene content itself goes in a remembered lambda that
			// captures both material instances.
			PlaceholderKt.PlaceholderCard(modifier, ComposeEffect.rememberComposableLambda(784478555, new ComposeContentRenderer2(engine, resourceList, cameraHolder, lifecycle, content, items, points, materialInstance, materialInstance2), composer), composer, dirty2 >> 21 & 14 | 48);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new DrawMaterialSceneRestart(lifecycle, engine, resourceList, cameraHolder, content, items, points, modifier, i, (byte) 0);
		}
	}

	/**
	 * The first ten parameters are tracked in i, with their slots starting at bits 1, 4 ... 28;
	 * onDispose, msg, modifier and elevation are tracked in i2 from bit 1. Slots in i are always
	 * re-checked here, even when the caller already set them.
	 */
	public static final void drawArScene(boolean showUi, List<ImageItem> items, List<PointItem> points, Callback onTap, Action2 onReset, Callback onSelect, Callback onStart, Callback onStop, Callback onPause, Callback onResume, Callback onDispose, boolean msg, Modifier2 modifier, float elevation, Composer composer, int i, int i2) {
		composer.startRestartGroup(-1355995951);

		int dirty = i | (composer.changed(showUi) ? 4 : 2)
				| (composer.changed(items) ? 32 : 16)
				| (composer.changed(points) ? 256 : 128)
				| (composer.changedInstance(onTap) ? 2048 : 1024)
				| (composer.changedInstance(onReset) ? 16384 : 8192)
				| (composer.changedInstance(onSelect) ? 131072 : 65536)
				| (composer.changedInstance(onStart) ? 1048576 : 524288)
				| (composer.changedInstance(onStop) ? 8388608 : 4194304)
				| (composer.changedInstance(onPause) ? 67108864 : 33554432)
				| (composer.changedInstance(onResume) ? 536870912 : 268435456);

		int dirty1;
		if ((i2 & 6) == 0) {
			dirty1 = i2 | (composer.changedInstance(onDispose) ? 4 : 2);
		} else {
			dirty1 = i2;
		}

		if ((i2 & 48) == 0) {
			dirty1 |= composer.changed(msg) ? 32 : 16;
		}

		if ((i2 & 384) == 0) {
			dirty1 |= composer.changed(modifier) ? 256 : 128;
		}

		if ((i2 & 3072) == 0) {
			dirty1 |= composer.changed(elevation) ? 2048 : 1024;
		}

		// The body runs when bit 0 is set, or when any parameter in either word is not marked
		// unchanged.
		if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 1171) != 1170)) {
			int showUiBits = dirty & 14;
			LifecycleOwner boundLifecycle = (LifecycleOwner) composer.consume(LifecycleLocals.LOCAL_LIFECYCLE_OWNER);

			Object ownerValue = composer.rememberedValue();

			EmptyMarker empty = ComposeEmpty.INSTANCE;

			// The scene owner is created once per composition position and never rebuilt, so every
			// effect below that is keyed on it keeps the same owner.
			if (ownerValue == empty) {
				ownerValue = new LifecycleOwner2();
				composer.updateRememberedValue(ownerValue);
			}

			LifecycleOwner2 sceneOwner = (LifecycleOwner2) ownerValue;

			Boolean showUiBoxed = showUi;
			// The controller is rebuilt when the ambient lifecycle owner, the scene owner or
			// showUi changes; the same three values key the disposable effect that runs it, so a
			// change disposes the old effect and starts a new one.
			boolean invalid = composer.changedInstance(boundLifecycle) | composer.changedInstance(sceneOwner) | ((showUiBits ^ 6) > 4 && composer.changed(showUi)
					|| (dirty & 6) == 4);

			Object controller = composer.rememberedValue();
			if (invalid || controller == empty) {
				controller = new SceneController(boundLifecycle, sceneOwner, showUi);
				composer.updateRememberedValue(controller);
			}

			ComposeEffect.disposableEffectWithKeys(boundLifecycle, sceneOwner, showUiBoxed, (Callback) controller, composer);

			boolean ownerChanged = composer.changedInstance(sceneOwner);
			Object release = composer.rememberedValue();
			if (ownerChanged || release == empty) {
				release = new ReleaseHandler(sceneOwner, (byte) 23);
				composer.updateRememberedValue(release);
			}
			ComposeEffect.disposableEffect(sceneOwner, (Callback) release, composer);

			SceneLifecycle sceneLifecycle = sceneOwner.lifecycle;

			// The onPause slot occupies bits 25-27; masking with 234881024 and comparing with
			// 67108864 tests for "changed". The handler is also rebuilt when showUi changed (slot
			// value 4).
			int pauseInvalid = ((dirty & 234881024) == 67108864 ? 1 : 0) | (showUiBits == 4 ? 1 : 0);

			Object sideEffect = composer.rememberedValue();
			if (pauseInvalid != 0 || sideEffect == empty) {
				sideEffect = new SideEffectHandler(onPause, showUi, (byte) 0);
				composer.updateRememberedValue(sideEffect);
			}
			ComposeEffect.sideEffect((Action2) sideEffect, composer);

			// onStop is wrapped in an updated-state holder, so the observer reads the holder and
			// is rebuilt only when that holder, onStart or the scene lifecycle changes.
			UpdatedState onStopState = FlowCache.remember(onStop, composer);

			boolean observerInvalid = (dirty & 3670016) == 1048576 | composer.changedInstance(sceneLifecycle) | composer.changed(onStopState);
			Object observer = composer.rememberedValue();

			if (observerInvalid || observer == empty) {
				observer = new ObserverHandler(onStart, sceneLifecycle, onStopState, (byte) 8);
				composer.updateRememberedValue(observer);
			}
			ComposeEffect.disposableEffect(sceneLifecycle, (Callback) observer, composer);

			UpdatedState showUiState = FlowCache.remember(showUi, composer);
			UpdatedState onTapState = FlowCache.remember(onTap, composer);
			UpdatedState onResetState = FlowCache.remember(onReset, composer);
			UpdatedState onSelectState = FlowCache.remember(onSelect, composer);

			Object sessionValue = composer.rememberedValue();

			// A one-element Session array is created once and never replaced; the session effect
			// at 468 and the session-create handler at 525 both capture this same array, so they
			// share one slot.
			if (sessionValue == empty) {
				Session[] created = new Session[1];
				composer.updateRememberedValue(created);
				sessionValue = created;
			}

			Session[] sessions = (Session[]) sessionValue;

			UpdatedState onResumeState = FlowCache.remember(onResume, composer);
			UpdatedState onDisposeState = FlowCache.remember(onDispose, composer);

			Engine filamentEngine = ExecutorKt.rememberFilamentEngine(composer);

			ResourceList filamentView = ExecutorKt.rememberFilamentView(filamentEngine, composer);

			Object node = composer.rememberedValue();

			if (node == empty) {
				node = new Session2((byte) 28);
				composer.updateRememberedValue(node);
			}

			CameraHolder cameraNode = ExecutorKt.rememberCameraNode(filamentEngine, (Callback) node, composer, 0);

			boolean viewChanged = composer.changed(filamentView);
			Object materialValue = composer.rememberedValue();

			if (viewChanged || materialValue == empty) {
				// The sphere colour is split into RGBA; the opaque material is used only when
				// alpha is exactly 1.0, otherwise the transparent one.
				long sphereColor = ColorFactory.fromLong(4294309365L);

				float red = Color2.red(sphereColor);
				float green = Color2.green(sphereColor);
				float blue = Color2.blue(sphereColor);
				float alpha = Color2.alpha(sphereColor);
				Float4 rgba = new Float4(red, green, blue, alpha);

				MaterialInstance m = filamentView.createInstance(rgba.getW() == 1.0F ? (Material) filamentView.opaqueMaterial.getValue()
						: (Material) filamentView.transparentMaterial.getValue());
				materialValue = m;

				MaterialUtils.setColor(m, rgba);
				// Fixed surface parameters for the sphere: non-metallic, fairly smooth, with high
				// reflectance.
				m.setParameter("metallic", 0.0F);
				m.setParameter("roughness", 0.35F);
				m.setParameter("reflectance", 0.7F);

				composer.updateRememberedValue(materialValue);
			}

			MaterialInstance materialInstance = (MaterialInstance) materialValue;

			boolean sphereInvalid = composer.changed(filamentEngine) | composer.changed(materialInstance);
			Object sphereValue = composer.rememberedValue();

			// The sphere mesh is rebuilt only when the engine or its material instance changes.
			if (sphereInvalid || sphereValue == empty) {
				Float3 center = SphereGeometry.CENTER;
				byte stacks = SphereGeometry.STACKS;
				byte slices = SphereGeometry.SLICES;
				MeshDescriptor descriptor = new MeshDescriptor((byte) 13);
				SphereBuilder spherebuilder = new SphereBuilder(RenderableManager.PrimitiveType.TRIANGLES);
				spherebuilder.stacks = stacks;
				spherebuilder.slices = slices;

				// Vertices of a small UV sphere around the center, one row per stack.
				BuildList vertices = Lists.newArrayList();
				// The vertex grid has (stacks + 1) x (slices + 1) entries; the first and last
				// stack land on the poles (phi 0 and pi).
				if (stacks >= 0) {
					int stack = 0;
					while (true) {
						float stackF = stack;
						float stacksF = stacks;
						float phi = 3.1415927F * stackF / stacksF;
						if (slices >= 0) {
							int slice = 0;
							while (true) {
								float slicesF = slices;
								// The last slice reuses angle 0 instead of 2*pi, so the seam
								// vertex has exactly the position of slice 0 while its u
								// coordinate differs (0 instead of 1).
								float theta = (slice == slices ? 0 : slice) * 6.2831855F / slicesF;
								double phiD = phi;
								float sinPhi = (float) Math.sin(phiD);
								double thetaD = theta;
								float dirX = (float) Math.cos(thetaD) * sinPhi;
								float dirY = (float) Math.cos(phiD);
								float sinPhi2 = (float) Math.sin(phiD);
								float dirZ = (float) Math.sin(thetaD) * sinPhi2;
								Float3 direction = new Float3(dirX, dirY, dirZ);
								// The radius is 0.008; the normal is the unit direction of that
								// offset, and the position is the offset added to
								// SphereGeometry.CENTER.
								Float3 b = new Float3(direction.getX() * 0.008F, direction.getY() * 0.008F, direction.getZ() * 0.008F);
								Float3 normalize = VectorKt.normalize(b);
								float x = center.getX() + b.getX();
								float y = center.getY() + b.getY();
								float z = center.getZ() + b.getZ();
								Float3 position = new Float3(x, y, z);
								// u runs from 1 at slice 0 down to 0 at the last slice, and v from
								// 1 at the top pole to 0 at the bottom.
								Float2 uv = new Float2(1.0F - slice / slicesF, 1.0F - stackF / stacksF);
								vertices.add(new Vertex(position, normalize, uv));
								if (slice == slices) {
									break;
								}
								slice++;
							}
						}

						if (stack == stacks) {
							break;
						}
						stack++;
					}
				}

				spherebuilder.vertices(Lists.toList(vertices));
				Float3 indexCenter = SphereGeometry.CENTER;
				int stackCount = spherebuilder.stacks;
				int sliceCount = spherebuilder.slices;
				BuildList indices = Lists.newArrayList();
				int rowStart = 0;
				// Each row of the index list stitches stack row to row + 1, with rowStart
				// advancing by slices + 1 per row. Example with 4 slices, row 1, column 0:
				// rowStart = 5, giving triangles (5, 6, 10) and (6, 11, 10).
				for (int row = 0; row < stackCount; row++) {
					ArrayList rowIndices = new ArrayList<>();
					int next;
					for (int column = 0; column < sliceCount; column = next) {
						boolean lastRow = row == stackCount - 1;
						next = column + 1;
						// The first row skips its first triangle and the last row skips its
						// second, because at the poles those triangles would collapse into a
						// point.
						if (row != 0) {
							int top = rowStart + column;
							rowIndices.add(Integer.valueOf(top));
							rowIndices.add(Integer.valueOf(rowStart + next));
							rowIndices.add(Integer.valueOf(top + sliceCount + 1));
						}

						if (!lastRow) {
							int topNext = rowStart + next;
							rowIndices.add(Integer.valueOf(topNext));
							rowIndices.add(Integer.valueOf(topNext + sliceCount + 1));
							rowIndices.add(Integer.valueOf(column + rowStart + sliceCount + 1));
						}
					}

					indices.add(rowIndices);
					rowStart += sliceCount + 1;
				}

				spherebuilder.indices(Lists.toList(indices));
				// The index count of the first primitive sets a single range that covers the whole
				// index buffer, drawn with the one sphere material.
				Geometry geometry = (SphereGeometry) spherebuilder.build(filamentEngine, new MultiCaseFunction(spherebuilder, (byte) 4));
				List materials = Lists.listOf(materialInstance);
				Object emptyRange = IndexRange.EMPTY;
				int indexCount = ((IndexRange) CollectionUtils2.first(geometry.primitives)).count;
				List ranges = Lists.listOf(new IndexRange(0, indexCount, 1));
				sphereValue = new SphereContent(filamentEngine, geometry, materials, ranges, descriptor);
				composer.updateRememberedValue(sphereValue);
			}

			SphereContent sphereContent = (SphereContent) sphereValue;

			// The session effect captures the reset and select state holders and the shared
			// session array. Its effect key at 474 is the constant UnitValue.INSTANCE, not the
			// handler.
			boolean sessionInvalid = composer.changed(onResetState) | composer.changedInstance(sessions) | composer.changed(onSelectState);
			Object sessionEffect = composer.rememberedValue();
			if (sessionInvalid || sessionEffect == empty) {
				sessionEffect = new ObserverHandler(onResetState, sessions, onSelectState, (byte) 9);
				composer.updateRememberedValue(sessionEffect);
			}

			Callback session = (Callback) sessionEffect;

			ComposeEffect.disposableEffect(UnitValue.INSTANCE, session, composer);

			// The visibility handler is rebuilt only when showUi changed, and is applied to the
			// modifier as a graphics layer.
			int visibilityInvalid = showUiBits == 4 ? 1 : 0;
			Object visibilityValue = composer.rememberedValue();

			if (visibilityInvalid != 0 || visibilityValue == empty) {
				visibilityValue = new VisibilityHandler((byte) 0, showUi);
				composer.updateRememberedValue(visibilityValue);
			}

			Modifier2 modifier2 = ModifierKt.graphicsLayer(modifier, (Callback) visibilityValue);

			// Box-like layout node holding the scene and its overlay.
			LayoutPolicy policy = BoxLayout.measurePolicy(NodeProps.DEFAULT_ALIGNMENT, false);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			LocalsMap locals = composer.currentCompositionLocalMap();
			Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier2);
			// A layout node is created when the composer is inserting, and reused otherwise; its
			// measure policy, composition locals, compound key hash and materialized modifier are
			// then written into it.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.LAYOUT_NODE);
			} else {
				composer.useNode();
			}
			Updater.set(NodeProps.SET_MEASURE_POLICY, composer, policy);
			Updater.set(NodeProps.SET_RESOLVED_LOCALS, composer, locals);
			Integer keyHashBoxed = keyHash;
			Updater.set(NodeProps.SET_COMPOSITE_KEY_HASH, composer, keyHashBoxed);
			Updater.applyKeyHash(composer);
			Updater.set(NodeProps.SET_MODIFIER, composer, materialized);

			SceneConfig config = SceneConfigs.DEFAULT;
			Config.DepthMode depthMode = Config.DepthMode.AUTOMATIC;
			Object configurer = composer.rememberedValue();
			if (configurer == empty) {
				configurer = Placeholder.INSTANCE;
				composer.updateRememberedValue(configurer);
			}

			// The remembered Placeholder is used as the session configuration callback; the
			// initializer and the session-create handler are stored in their own remembered slots.
			Callback sessionConfiguration = (Callback) (FunctionRef) configurer;
			Object initializer = composer.rememberedValue();

			if (initializer == empty) {
				initializer = new SafeFactory((byte) 17);
				composer.updateRememberedValue(initializer);
			}

			Callback2 onInitialized = (Callback2) initializer;

			boolean sessionsChanged = composer.changedInstance(sessions);
			Object sessionCreate = composer.rememberedValue();
			if (sessionsChanged || sessionCreate == empty) {
				sessionCreate = new ReleaseHandler(sessions, (byte) 22);
				composer.updateRememberedValue(sessionCreate);
			}

			Callback onSessionCreate = (Callback) sessionCreate;

			// Each state holder gets its own FlowDisposer, rebuilt only when that holder changes,
			// and each is passed to ARScene in the position shown by its variable name.
			boolean tapChanged = composer.changed(onTapState);
			Object tapValue = composer.rememberedValue();
			if (tapChanged || tapValue == empty) {
				tapValue = new FlowDisposer(onTapState, (byte) 5);
				composer.updateRememberedValue(tapValue);
			}

			Callback onFrame = (Callback) tapValue;

			boolean resetChanged = composer.changed(onResetState);
			Object resetValue = composer.rememberedValue();
			if (resetChanged || resetValue == empty) {
				resetValue = new FlowDisposer(onResetState, (byte) 6);
				composer.updateRememberedValue(resetValue);
			}

			Callback onTrackingFailureChanged = (Callback) resetValue;

			boolean resumeChanged = composer.changed(onResumeState);
			Object resumeValue = composer.rememberedValue();
			if (resumeChanged || resumeValue == empty) {
				resumeValue = new FlowDisposer(onResumeState, (byte) 7);
				composer.updateRememberedValue(resumeValue);
			}

			Callback onResumeHandler = (Callback) resumeValue;

			// The bind handler captures the showUi and onDispose state holders, the camera node
			// and the sphere content, so it is rebuilt when any of them changes.
			boolean bindInvalid = composer.changed(showUiState) | composer.changedInstance(cameraNode) | composer.changedInstance(sphereContent) | composer.changed(onDisposeState);

			Object bindValue = composer.rememberedValue();

			if (bindInvalid || bindValue == empty) {
				bindValue = new BindHandler(showUiState, cameraNode, sphereContent, onDisposeState);
				composer.updateRememberedValue(bindValue);
			}

			Callback2 onBind = (Callback2) bindValue;

			ArSceneView.ARScene(config, SceneViewHelper.TextureSurface, null, null, null, null, null, sessionConfiguration, null, null,
					depthMode, null, null, null, null, null, null, null, null, null,
					onInitialized, false, null, null, null, false, null, null, null, null,
					null, null, null, onSessionCreate, onFrame, onTrackingFailureChanged, onResumeHandler, onBind, null, null,
					sceneLifecycle, null, null, composer, 805306422);

			BoxAlignment bottom = NodeProps.CONTENT_ALIGNMENT;
			// The overlay is aligned to CONTENT_ALIGNMENT and padded at the bottom by BASE_HEIGHT
			// + BASE_PADDING, plus EXTRA_HEIGHT + EXTRA_PADDING and 16 when msg is true, or plus
			// 24 when it is false.
			Modifier2 modifier3 = PaddingKt.padding(SizeModifiers.fill(OverlayScope.INSTANCE.align(BaseModifier.INSTANCE, bottom)), 0.0F, 0.0F, 0.0F,
					Dimens.BASE_HEIGHT + Dimens.BASE_PADDING + (msg ? Dimens.EXTRA_HEIGHT + Dimens.EXTRA_PADDING : 0.0F) + (msg ? 16.0F : 24.0F), 7);
			// The elevation slot occupies bits 10-12 of dirty1; the value 2048 means changed,
			// which rebuilds the offset handler.
			int elevationInvalid = (dirty1 & 7168) == 2048 ? 1 : 0;

			Object offsetValue = composer.rememberedValue();

			if (elevationInvalid != 0 || offsetValue == empty) {
				offsetValue = new ModifierHandler(elevation, (byte) 0);
				composer.updateRememberedValue(offsetValue);
			}

			Modifier2 modifier4 = ModifierKt.graphicsLayer(modifier3, (Callback) offsetValue);

			// The items and points slots sit at bits 4-9 here; shifting left by 12 moves them to
			// bits 16-21, the items and points slots of drawMaterialScene. 4608 sets the
			// instance-compare flags (512, 4096) for resourceList and cameraHolder, and
			// SphereContent.$stable is folded in at bit 12 upward.
			int flags = SphereContent.$stable << 12 | 4608;
			int shifted = dirty << 12;
			drawMaterialScene(sceneLifecycle, filamentEngine, filamentView, cameraNode, sphereContent, items, points, modifier4, composer, flags | 458752 & shifted | shifted & 3670016);
			composer.endReplaceableGroup(true);
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdate scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new ArSceneRestart(showUi, items, points, onTap, onReset, onSelect, onStart, onStop, onPause, onResume, onDispose, msg, modifier, elevation, i, i2);
		}
	}

	/**
	 * Draws a non-AR scene on a white background, with its own engine, view, camera node and
	 * materials; items and points use two slots each, at bits 1 and 4.
	 */
	public static final void drawSelectedItems(ArrayList<ImageItem> items, ArrayList<PointItem> points, Action2 onSelect, Modifier2 modifier, Composer composer, int i) {
		composer.startRestartGroup(372316508);

		int dirty;
		if ((i & 6) == 0) {
			dirty = (((i & 8) == 0 ? composer.changed(items) : composer.changedInstance(items)) ? 4 : 2) | i;
		} else {
			dirty = i;
		}

		if ((i & 48) == 0) {
			dirty |= ((i & 64) == 0 ? composer.changed(points) : composer.changedInstance(points)) ? 32 : 16;
		}

		if ((i & 384) == 0) {
			dirty |= composer.changedInstance(onSelect) ? 256 : 128;
		}

		if ((i & 3072) == 0) {
			dirty |= composer.changed(modifier) ? 2048 : 1024;
		}

		if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
			Engine filamentEngine = ExecutorKt.rememberFilamentEngine(composer);
			ResourceList filamentView = ExecutorKt.rememberFilamentView(filamentEngine, composer);
			Object it = composer.rememberedValue();
			EmptyMarker empty = ComposeEmpty.INSTANCE;
			if (it == empty) {
				it = new Session2((byte) 29);
				composer.updateRememberedValue(it);
			}
			CameraHolder cameraNode = ExecutorKt.rememberCameraNode(filamentEngine, (Callback) it, composer, 0);
			boolean changed = composer.changed(filamentView);
			Object rememberedValue2 = composer.rememberedValue();
			if (changed || rememberedValue2 == empty) {
				rememberedValue2 = createUnlitMaterial(filamentView);
				composer.updateRememberedValue(rememberedValue2);
			}
			MaterialInstance materialInstance = (MaterialInstance) rememberedValue2;
			boolean changed2 = composer.changed(filamentView);
			Object rememberedValue3 = composer.rememberedValue();
			if (changed2 || rememberedValue3 == empty) {
				rememberedValue3 = filamentView.createColorInstance(Color2.WHITE);
				composer.updateRememberedValue(rememberedValue3);
			}
			MaterialInstance materialInstance2 = (MaterialInstance) rememberedValue3;
			// The filtered list is rebuilt when the items slot reads changed (4), or when the
			// instance flag (8) is set and items changed; it keeps the selected items in their
			// original order.
			int itemsInvalid = (dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changed(items)) ? 0 : 1;
			Object items2 = composer.rememberedValue();
			if (itemsInvalid != 0 || items2 == empty) {
				ArrayList items3 = new ArrayList<>();
				items2 = items3;
				int itemCount = items.size();
				int index = 0;
				while (index < itemCount) {
					Object it2 = items.get(index);
					index++;
					if (((ImageItem) it2).selected) {
						items3.add(it2);
					}
				}
				composer.updateRememberedValue(items2);
			}
			List selectedItems = (List) items2;
			boolean changed4 = composer.changed(selectedItems);
			Object startTime = composer.rememberedValue();
			// The start time is reset to the current uptime whenever the selected list changes,
			// and the tick handler is rebuilt with the list, that time and the camera node.
			if (changed4 || startTime == empty) {
				startTime = SystemClock.uptimeMillis();
				composer.updateRememberedValue(startTime);
			}
			long longValue = ((Number) startTime).longValue();
			int selectInvalid = (dirty & 896) == 256 ? 1 : 0;
			Object onAction = composer.rememberedValue();
			if (selectInvalid != 0 || onAction == empty) {
				onAction = new ActionHandler(onSelect, (byte) 0);
				composer.updateRememberedValue(onAction);
			}
			GestureHandler arSurface = ExecutorKt.rememberGestureHandler((Callback2) onAction, composer, 1048571);
			Modifier2 backgroundWhite = BackgroundKt.background(modifier, Color2.WHITE, Shapes.RECTANGLE);
			SharedContract yaw = new SharedContract();
			boolean changed6 = composer.changedInstance(selectedItems) | composer.changed(longValue) | composer.changedInstance(cameraNode);
			Object rememberedValue5 = composer.rememberedValue();
			if (changed6 || rememberedValue5 == empty) {
				TickHandler tickHandler = new TickHandler(selectedItems, longValue, cameraNode, (byte) 0);
				composer.updateRememberedValue(tickHandler);
				rememberedValue5 = tickHandler;
			}
			Callback onFrame = (Callback) rememberedValue5;
			// The content lambda receives the full items and points lists, while the frame handler
			// receives only the selected items.
			ScopeStart content = ComposeEffect.rememberComposableLambda(-1460878123, new ComposeLambda3(items, points, materialInstance, materialInstance2, (byte) 6), composer);
			ExecutorKt.renderScene(backgroundWhite, SceneViewHelper.TextureSurface, filamentEngine, null, filamentView, null, null, false, yaw, null, false, 0.0F, null, null, null, null, null, null, cameraNode, null, null, arSurface, null, null, onFrame, content, composer, 12615728, 392, 498067048);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdate scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new SelectedItemsRestart(items, points, onSelect, modifier, i, (byte) 1);
		}
	}

	/**
	 * Each point becomes one vertex drawn as a Filament POINTS primitive; the renderable is cached
	 * in a remembered slot and handed to drawContent.
	 */
	public static final void drawPoints(RenderScope scope, List<PointItem> points, MaterialInstance material, Composer composer, int changed) {
		composer.startRestartGroup(294126802);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 48) == 0) {
			dirty |= ((changed & 64) == 0 ? composer.changed(points) : composer.changedInstance(points)) ? 32 : 16;
		}

		int dirty2 = (changed & 384) == 0 ? dirty | (composer.changedInstance(material) ? 256 : 128) : dirty;
		ScopeUpdate scopeUpdate;
		PointsRestart restart;
		if (composer.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
			// With no points, the restart group is closed and the restart block registered, and
			// the function returns without building or drawing anything.
			if (points.isEmpty()) {
				scopeUpdate = composer.endRestartGroup();
				if (scopeUpdate != null) {
					restart = new PointsRestart(scope, points, material, changed, (byte) 0);
					scopeUpdate.block = restart;
					return;
				}
				return;
			}

			// The renderable is rebuilt when the scope's engine changes, when points changed (slot
			// value 32, or the 64 flag with a changedInstance difference), or when the material
			// changes.
			boolean invalid = composer.changed(scope.engine) | ((dirty2 & 112) == 32 || (dirty2 & 64) != 0 && composer.changed(points)) | composer.changed(material);
			Object remembered = composer.rememberedValue();
			if (invalid || remembered == ComposeEmpty.INSTANCE) {
				Engine engine = scope.engine;
				int size = points.size();
				// Interleaved vertices: position (3 floats) followed by color (4 floats), 28 bytes each.
				VertexBuffer vertexBuffer = new VertexBuffer.Builder().bufferCount(1).vertexCount(size)
						.attribute(VertexBuffer.VertexAttribute.POSITION, 0, VertexBuffer.AttributeType.FLOAT3, 0, 28)
						.attribute(VertexBuffer.VertexAttribute.COLOR, 0, VertexBuffer.AttributeType.FLOAT4, 12, 28)
						.build(engine);

				// Example: 3 points take 3 x 28 = 84 vertex bytes and 3 x 2 = 6 index bytes; index
				// i simply refers to vertex i, stored as a 16-bit value.
				int vertexBytes = size * 28;
				ByteBuffer vertexData = ByteBuffer.allocateDirect(vertexBytes).order(ByteOrder.nativeOrder());

				FloatBuffer floats = vertexData.asFloatBuffer();

				for (PointItem point : points) {
					float x = point.x;
					float y = point.y;
					float z = point.z;
					float red = point.red;
					float green = point.green;
					float blue = point.blue;
					float alpha = point.alpha;

					floats.put(x);
					floats.put(y);
					floats.put(z);
					floats.put(red);
					floats.put(green);
					floats.put(blue);
					floats.put(alpha);
				}

				vertexBuffer.setBufferAt(engine, 0, vertexData, 0, vertexBytes);

				IndexBuffer indexBuffer = new IndexBuffer.Builder().bufferType(IndexBuffer.Builder.IndexType.USHORT).indexCount(size).build(engine);

				int indexBytes = size * 2;
				ByteBuffer indexData = ByteBuffer.allocateDirect(indexBytes).order(ByteOrder.nativeOrder());

				ShortBuffer shorts = indexData.asShortBuffer();

				for (int index = 0; index < size; index++) {
					shorts.put((short) index);
				}

				indexBuffer.setBuffer(engine, indexData, 0, indexBytes);

				// Bounding box of the finite positions, with a minimum half-extent of 0.001.
				Iterator iterator = points.iterator();
				float maxX = Float.NEGATIVE_INFINITY;
				float maxY = Float.NEGATIVE_INFINITY;
				float maxZ = Float.NEGATIVE_INFINITY;
				float minX = Float.POSITIVE_INFINITY;
				float minY = Float.POSITIVE_INFINITY;
				float minZ = Float.POSITIVE_INFINITY;

				while (iterator.hasNext()) {
					PointItem point = (PointItem) iterator.next();
					float x = point.x;
					float z = point.z;
					float y = point.y;
					// Math.abs(v) <= Float.MAX_VALUE is false for NaN and both infinities, so only
					// finite positions widen the box.
					if (Math.abs(x) <= Float.MAX_VALUE && Math.abs(y) <= Float.MAX_VALUE
							&& Math.abs(z) <= Float.MAX_VALUE) {
						minX = Math.min(minX, x);
						minY = Math.min(minY, y);
						minZ = Math.min(minZ, z);
						maxX = Math.max(maxX, x);
						maxY = Math.max(maxY, y);
						maxZ = Math.max(maxZ, z);
					}
				}

				Box box;
				// minX stays +infinity only when no point was finite; the box then sits at the
				// origin with the minimum half-extent.
				if (minX == Float.POSITIVE_INFINITY) {
					box = new Box(0.0F, 0.0F, 0.0F, 0.001F, 0.001F, 0.001F);
				} else {
					// Example: finite points x = 0 and 0.01 with y = z = 0 give centre (0.005, 0,
					// 0) and half-extents (0.005, 0.001, 0.001), the last two raised from 0 to the
					// minimum.
					float halfX = (maxX - minX) * 0.5F;
					float halfY = (maxY - minY) * 0.5F;
					float halfZ = (maxZ - minZ) * 0.5F;
					box = new Box((minX + maxX) * 0.5F, (minY + maxY) * 0.5F, (minZ + maxZ) * 0.5F,
							halfX < 0.001F ? 0.001F : halfX, halfY < 0.001F ? 0.001F : halfY,
							halfZ < 0.001F ? 0.001F : halfZ);
				}

				PointRenderable renderable = new PointRenderable(scope.engine, RenderableManager.PrimitiveType.POINTS, vertexBuffer, indexBuffer, box, material);

				composer.updateRememberedValue(renderable);
				remembered = renderable;
			}

			// Forwards the scope slot and adds 72, so drawContent compares scope and the
			// renderable by instance.
			drawContent(scope, (PointRenderable) remembered, composer, dirty2 & 14 | 72);
		} else {
			composer.skipToGroupEnd();
		}

		scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate == null) {
			return;
		}
		restart = new PointsRestart(scope, points, material, changed, (byte) 1);
		scopeUpdate.block = restart;
	}

	/**
	 * Adds the given node to the render scope when scope or node may have changed; scope and node
	 * use the slots at bits 1 and 4.
	 */
	public static final void drawContent(RenderScope scope, SceneNode node, Composer composer, int changed) {
		composer.startRestartGroup(791319063);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 48) == 0) {
			dirty |= ((changed & 64) == 0 ? composer.changed(node) : composer.changedInstance(node)) ? 32 : 16;
		}

		if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			// The node slot (bits 4-6) is shifted right by 3 into bits 1-3, and the scope slot
			// (bits 1-3) is shifted left by 6 into bits 7-9, matching the order of addNode's
			// parameters; 568 adds fixed flags.
			scope.addNode(node, null, composer, dirty << 6 & 896 | (dirty >> 3 & 14 | 568));
		} else {
			composer.skipToGroupEnd();
		}

		ScopeUpdate scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new ContentRestart(scope, node, changed, (byte) 2);
		}
	}

	// Loads the unlit point material; falls back to an ubershader instance and then to a plain color material.
	public static final MaterialInstance createUnlitMaterial(ResourceList resourceList) {
		Object result;
		// Any Throwable from loading the material or creating its instance is captured as a
		// ResultFailure instead of propagating, and that failure triggers the fallbacks below.
		try {
			result = resourceList.createInstance(resourceList.loadMaterial("t.filamat"));
		} catch (Throwable e) {
			result = new ResultFailure(e);
		}
		if (Results.exceptionOrNull(result) != null) {
			// The fallback key asks the ubershader provider for an unlit material with vertex
			// colours and alpha mode 0.
			MaterialProvider.MaterialKey key = new MaterialProvider.MaterialKey();
			key.unlit = true;
			key.hasVertexColors = true;
			key.alphaMode = 0;
			Iterable flagPairs = Lists.listOfArrays(new FlagPair[]{new FlagPair(0, 0), new FlagPair(0, 1), new FlagPair(1, 1), new FlagPair(1, 0)});

			UbershaderProvider provider = resourceList.ubershaderProvider;
			ArrayList values = new ArrayList<>();

			Iterator iterator = flagPairs.iterator();

			// The flag pairs are turned into 0/1 integers and collected into the int array given
			// to the provider as its UV map.
			while (iterator.hasNext()) {
				Integer[] pair = new Integer[2];
				FlagPair flagPair = (FlagPair) iterator.next();
				pair[0] = flagPair.first ? 1 : 0;
				pair[1] = flagPair.second ? 1 : 0;
				CollectionUtils.addAll(Lists.listOfArrays(pair), values);
			}

			int[] uvMap = CollectionUtils2.toIntArray(values);

			MaterialInstance materialInstance = null;
			MaterialInstance instance = provider.createMaterialInstance(key, uvMap, null, null);

			// A created instance is added to resourceList.materialInstances; when the provider
			// returns null, a plain colour instance is used instead.
			if (instance != null) {
				Collection k = resourceList.materialInstances;
				k.add(instance);
				materialInstance = instance;
			}

			if (materialInstance == null) {
				result = resourceList.createColorInstance(ColorFactory.fromLong(4287401100L));
			} else {
				result = materialInstance;
			}
		}
		return (MaterialInstance) result;
	}

	/**
	 * Builds a rotation quaternion about the z axis, (0, 0, sin(a/2), cos(a/2)). Example: 90
	 * degrees gives z = w = about 0.7071; the x and y terms are multiplied by zero.
	 */
	public static final Pose zRotationPose(float degrees) {
		double halfAngleRadians = (float) Math.toRadians(degrees) * 0.5F;
		float x = (float) Math.sin(halfAngleRadians) * 0.0F;
		float y = 0.0F * (float) Math.sin(halfAngleRadians);
		float z = 1.0F * (float) Math.sin(halfAngleRadians);
		float w = (float) Math.cos(halfAngleRadians);
		return Pose.makeRotation(x, y, z, w);
	}

	/**
	 * The item pose is its translation composed with its ZYX Euler rotation, then moved 0.05 along
	 * its local z and turned -90 degrees about z. Both turns are about z and leave the local z
	 * axis in place, so the returned position is the item position moved 0.25 along its own z
	 * axis. The returned rotation includes the -90 degree turn but not the 45 degree one.
	 */
	public static final PoseHolder toPose(ImageItem item) {
		Pose translation = Pose.makeTranslation(item.x, item.y, item.z);
		Float3 euler = new Float3(item.rotationX, item.rotationY, item.rotationZ);
		Quaternion quaternion = Quaternion.Companion.fromEuler(euler, RotationsOrder.ZYX);
		Pose rotation = Pose.makeRotation(quaternion.getX(), quaternion.getY(), quaternion.getZ(), quaternion.getW());
		Pose itemPose = translation.compose(rotation);
		Pose raised = itemPose.compose(Pose.makeTranslation(0.0F, 0.0F, 0.05F));
		Pose turned = raised.compose(zRotationPose(-90.0F));
		float[] position = turned.compose(zRotationPose(45.0F)).compose(Pose.makeTranslation(0.0F, 0.0F, 0.2F)).getTranslation();
		return new PoseHolder(new Pose(position, turned.getRotationQuaternion()));
	}

	/**
	 * Copies the three translation components of the pose into a Float3.
	 */
	public static final Float3 toFloat3(Pose pose) {
		float[] translation = pose.getTranslation();
		return new Float3(translation[0], translation[1], translation[2]);
	}
}
