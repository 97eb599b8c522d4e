/*
 * Tests the model viewer's loading, cropping and tinting without GL. loadModel writes a
 * two-triangle OBJ and a 2x2 PNG to a temporary folder, loads them through ObjTextureLoader into
 * ObjectData, and gives that to a ModelView through initScene. The crop tests move one face of the
 * crop box with upBoundary and downBoundary, then read what postCrop reports to its callback. The
 * tint test changes, saves, cancels and resets values and reads back the last saved params.
 */
package com.belnovik.model.viewer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.belnovik.model.viewer.Boundary;
import com.belnovik.model.viewer.ObjectData;
import com.belnovik.model.viewer.entity.TextureTintParams;
import com.belnovik.model.viewer.loader.ObjTextureLoader;
import com.belnovik.model.viewer.model.sub.ObjTextureModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The model viewer: an OBJ with its texture loads from files, and crop and tint act on it (GL itself does not run here). */
@RunWith(RobolectricTestRunner.class)
public class ModelViewTest {
    /**
     * Each test gets a new folder, removed after it; the small-model test reuses the texture.png
     * that loadModel wrote there.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private ObjectData data;
    private ModelView view;
    private final List<Boundary> cropped = new ArrayList<>(); // null entries: the crop was quit

    /** Two triangles, one near the origin and one near (5..6, 5..6, 5..6); a 2x2 texture with a red top-left pixel. */
    @Before
    public void loadModel() throws Exception {
        File obj = tmp.newFile("model.obj");
        // Six vertices, three UVs and one normal. Face entries are 1-based v/vt/vn, so both
        // triangles use the same three UVs and the same normal.
        Files.writeString(obj.toPath(), "# tiny\nv 0 0 0\nv 1 0 1\nv 0 1 0\nv 5 5 5\nv 6 5 6\nv 5 6 5\n"
                + "vt 0 0.25\nvt 1 0\nvt 0 1\nvn 0 0 1\nf 1/1/1 2/2/1 3/3/1\nf 4/1/1 5/2/1 6/3/1\n");
        // A red (0,0) pixel on blue lets the test check that pixel order survives the PNG write
        // and load.
        Bitmap png = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.BLUE);
        png.setPixel(0, 0, Color.RED);
        File texture = tmp.newFile("texture.png");
        try (FileOutputStream out = new FileOutputStream(texture)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        data = ObjTextureLoader.INSTANCE.loadData(obj.getPath(), texture.getPath());
        view = new ModelView(RuntimeEnvironment.getApplication());
        view.initScene(new ObjTextureModel(data)); // as the edit and preview screens do
        // Sets the starting face to the right one, which the crop tests' first downBoundary steps
        // move inward.
        view.setDefaultCropOrientation(CropOrientation.DIR_RIGHT);
    }

    /**
     * Asserts the callback ran exactly once before postCrop returned, so the crop is reported at
     * once. A null bound must come with quit true, and a non-null bound with quit false.
     */
    private Boundary crop() {
        cropped.clear();
        view.postCrop(true, (bound, position, rotation, quit) -> {
            assertEquals(bound == null, quit);
            cropped.add(bound);
            return null;
        });
        assertEquals(1, cropped.size());
        return cropped.get(0);
    }

    @Test
    public void loadsCornersTextureAndPaddedBounds() {
        assertEquals(2, data.getFaces().size());
        assertEquals(6, data.getVertexCount());
        FloatBuffer v = data.getVertexBuffer(), t = data.getTextureBuffer(), n = data.getNormalBuffer();
        // Two faces of three corners give 6 corners, so 18 position floats, 12 UV floats and 18
        // normal floats.
        assertEquals(18, v.capacity());
        assertEquals(5f, v.get(9), 0f);     // corner 4 is vertex 4 (5, 5, 5)
        assertEquals(12, t.capacity());
        assertEquals(0.75f, t.get(1), 1e-6f); // V counted from the top: 1 - 0.25
        assertEquals(1f, t.get(2), 0f);
        assertEquals(18, n.capacity());
        assertEquals(1f, n.get(2), 0f);
        // Mean of the six x values: (0 + 1 + 0 + 5 + 6 + 5) / 6 = 17/6.
        assertEquals(17f / 6, data.getCenterMassX(), 1e-5f);
        // bounds 0..6 padded by 1.05 steps of 6/60
        Boundary b = data.getBoundary();
        // 6/60 = 0.1 and 1.05 × 0.1 = 0.105, so x runs from -0.105 to 6.105, and z the same.
        assertEquals(-0.105f, b.getMinX(), 1e-5f);
        assertEquals(6.105f, b.getMaxZ(), 1e-5f);

        Bitmap texture = data.getTexture();
        assertEquals(2, texture.getWidth());
        assertEquals(2, texture.getHeight());
        assertEquals(Color.RED, texture.getPixel(0, 0));
        assertEquals(Color.BLUE, texture.getPixel(1, 1));
    }

    /**
     * One crop step is 0.1 for this model. Twelve right steps give 6.105 - 1.2 = 4.905, which cuts
     * off the far triangle (x 5..6) and keeps the near one; the crop is kept and the modified flag
     * clears. Moving the left face to 1.095 would leave nothing, so that crop is quit, and the
     * next step starts again from the kept box.
     */
    @Test
    public void cropKeepsABoxThatCutsSomethingAndLeavesSomething() {
        view.cropMode();
        assertNull("a box around the whole model cuts nothing, so the crop is quit", crop());
        assertFalse(view.isModified());

        for (int i = 0; i < 12; i++) view.downBoundary(); // right face in by 12 steps of 0.1: 6.105 -> 4.905
        assertTrue(view.isModified());
        Boundary kept = crop();
        assertEquals(4.905f, kept.getMaxX(), 1e-4f);
        assertEquals(-0.105f, kept.getMinX(), 1e-4f);
        assertFalse(view.isModified());

        view.changeCropOrientation(CropOrientation.DIR_LEFT);
        for (int i = 0; i < 12; i++) view.upBoundary(); // left face in to 1.095: both triangles are cut off
        // With the right face at 4.905 and the left at 1.095, neither triangle is inside the box.
        assertNull("nothing would be left, so the crop is quit", crop());
        view.cancelCrop(); // back to the last kept box
        view.cropMode();
        view.changeCropOrientation(CropOrientation.DIR_RIGHT);
        // One step from the kept 4.905 gives 4.805, so the base is the last kept box, not the quit
        // one.
        view.downBoundary();
        Boundary again = crop();
        assertEquals(-0.105f, again.getMinX(), 1e-4f);
        assertEquals(4.805f, again.getMaxX(), 1e-4f);
    }

    /**
     * For bounds 0..1 one step is 1/60 and the padding is 1.05/60 = 0.0175. Nine right steps give
     * 1.0175 - 0.15 = 0.8675, below the far triangle's 0.9.
     */
    @Test
    public void aSmallModelGetsPaddingAndCropStepsOfItsOwnSize() throws Exception {
        File obj = tmp.newFile("small.obj");
        Files.writeString(obj.toPath(), "v 0 0 0\nv 0.5 0 0.5\nv 0 0.5 0\nv 0.9 0.9 0.9\nv 1 0.9 1\nv 0.9 1 0.9\n"
                + "vt 0 0.25\nvt 1 0\nvt 0 1\nvn 0 0 1\nf 1/1/1 2/2/1 3/3/1\nf 4/1/1 5/2/1 6/3/1\n");
        // Only the OBJ changes; the texture is the one loadModel wrote.
        data = ObjTextureLoader.INSTANCE.loadData(obj.getPath(), new File(tmp.getRoot(), "texture.png").getPath());
        assertEquals(-0.0175f, data.getBoundary().getMinX(), 1e-5f); // bounds 0..1 padded by 1.05 steps of 1/60
        view = new ModelView(RuntimeEnvironment.getApplication());
        view.initScene(new ObjTextureModel(data));
        view.setDefaultCropOrientation(CropOrientation.DIR_RIGHT);
        view.cropMode();
        for (int i = 0; i < 9; i++) view.downBoundary(); // right face in to 0.8675: the triangle at 0.9..1 is cut off
        Boundary kept = crop();
        assertEquals(1.0175f - 9f / 60, kept.getMaxX(), 1e-4f);
    }

    /**
     * Brightness 10 and contrast -10 are saved. A later, unsaved brightness of 40 is dropped by
     * cancel, so saving again still reports 10. Reset followed by save matches a default
     * TextureTintParams.
     */
    @Test
    public void tintIsCachedRestoredAndReset() {
        view.textureTintMode();
        view.changeBrightness(10);
        view.changeContrast(-10);
        // After saveOperationState, getLastTextureTintParams reports the tint as it stood at this
        // call.
        view.saveOperationState();
        TextureTintParams saved = view.getLastTextureTintParams();
        assertEquals(10, saved.getBrightness());
        assertEquals(-10, saved.getContrast());

        view.changeBrightness(40);
        view.cancelTextureTint(); // drops the unsaved 40
        view.saveOperationState();
        assertEquals(10, view.getLastTextureTintParams().getBrightness());

        view.resetTextureTint();
        view.saveOperationState();
        assertTrue(view.getLastTextureTintParams().isSame(new TextureTintParams()));
    }
}
