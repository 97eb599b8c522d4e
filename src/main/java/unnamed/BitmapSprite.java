/*
 * Shows an Android bitmap as a textured sprite on a triangle mesh rendered by Filament. The public
 * constructor chains through two private ones: it first uploads the bitmap into a texture, then
 * creates a material instance from the engine's sprite material with that texture bound to its
 * "texture" parameter, and finally hands the mesh size and material to the superclass. destroy2
 * releases the material instance, then releases the texture through the engine's task queue,
 * either at once or three frames later.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.filament.Material;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.Texture;
import com.google.android.filament.utils.TextureType;

import dev.lorberia.kotlin.math.Float2;
import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.VectorKt;

import java.util.WeakHashMap;

public final class BitmapSprite extends TriangleMeshRenderable {

   public final Texture texture;

   public final MaterialInstance materialInstance;

   public final Float3 size;

   public final ResourceList engine;

   public static final int DEFAULT_FLAGS = 0;

   private BitmapSprite(ResourceList engine, Bitmap bitmap, Float3 size, Float3 anchor, Float3 normal, Texture texture, MaterialInstance materialInstance) {
      // With no size given, the mesh uses the bitmap's width and height as a unit vector, e.g.
      // 200x100 gives about (0.894, 0.447, 0); the size field still stores the null that was
      // passed.
      super(engine.filamentEngine, size != null ? size : VectorKt.normalize(new Float3(bitmap.getWidth(), bitmap.getHeight(), 0.0f, 4, null)), anchor, normal, new Float2(1.0f), materialInstance, new SpriteAction((byte) 23));
      this.engine = engine;
      this.texture = texture;
      this.size = size;
      this.materialInstance = materialInstance;
   }

   public BitmapSprite(ResourceList engine, Bitmap bitmap, Float3 size, Float3 anchor, Float3 normal) {
      // The texture must exist before the material instance, because createMaterialInstance binds
      // it as a parameter.
      this(engine, bitmap, size, anchor, normal, createTexture(engine, bitmap));
   }

   private static Texture createTexture(ResourceList engine, Bitmap bitmap) {
      TextureType textureType = TextureDefaults.defaultType;
      TextureBuilder builder = new TextureBuilder();
      builder.sampler(Texture.Sampler.SAMPLER_2D);
      builder.levels(0xff);
      builder.usage(536);
      builder.width(bitmap.getWidth());
      builder.height(bitmap.getHeight());
      builder.applyType(textureType);
      builder.bitmap = bitmap;
      builder.applyType(textureType);
      return builder.build(engine.filamentEngine);
   }

   private BitmapSprite(ResourceList engine, Bitmap bitmap, Float3 size, Float3 anchor, Float3 normal, Texture texture) {
      this(engine, bitmap, size, anchor, normal, texture, createMaterialInstance(engine, texture));
   }

   private static MaterialInstance createMaterialInstance(ResourceList engine, Texture texture) {
      ParameterSet parameterSet = new ParameterSet();
      MaterialInstance materialInstance = engine.instantiate((Material) engine.spriteMaterial.getValue());
      materialInstance.setParameter("texture", texture, parameterSet);
      return materialInstance;
   }

   @Override
   public final void destroy2() {
      // The guard keeps a second call from releasing the material instance and texture twice.
      if (isDestroyed)
         return;
      super.destroy2();
      this.engine.release(this.materialInstance);
      WeakHashMap registry = ResourceEntry.instances;
      ResourceEntry entry = DateFormatter.forEngine(filamentEngine);

      Texture texture = this.texture;
      texture.getClass();
      TaskQueue queue = entry.taskQueue;
      HomeMenuAdapter task = new HomeMenuAdapter(entry, texture, (byte) 28);
      // When the queue runs tasks immediately the texture task runs now and nothing is queued.
      if (queue.runsImmediately) {
         task.invoke();
         return;
      }
      // the texture is released a few frames later
      queue.tasks.addLast(new QueuedTask(queue.currentFrame + 3L, task));
   }

}
