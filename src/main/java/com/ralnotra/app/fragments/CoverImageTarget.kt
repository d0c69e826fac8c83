/*
 * Receives a Glide-loaded cover bitmap for a CampaignFragment, scales it to the screen width and
 * hands it to the fragment's adapter split into two chunks. Both target callbacks go through an
 * advice method that runs the body and then reports telemetry, using static parts the companion
 * prepares once. The fragment's chunk map serves as a work area. Keys 0 and 1 are filled with
 * chunk specs, the map is replaced by the split result, passed to the adapter and then emptied.
 * onLoadCleared changes nothing in the fragment; only telemetry sees it.
 */
package com.ralnotra.app.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.data.ChunkImage
import com.ralnotra.app.util.BitmapUtil
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

internal class CoverImageTarget : CustomTarget<Bitmap>() {

   /**
    * Must be assigned before Glide delivers a bitmap; reading it earlier throws
    * UninitializedPropertyAccessException.
    */
   lateinit var outerFragment: CampaignFragment

   public override fun onLoadCleared(@Nullable placeholder: Drawable?) {
      val point: JoinPoint = Factory.makeJP(loadClearedJoinPoint, this, this, placeholder)
      loadClearedAdvice(this, placeholder, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   /**
    * Glide calls this with the decoded bitmap; the join point carries the bitmap and the
    * transition as its two arguments.
    */
   public override fun onResourceReady(@NonNull bitmapOrigin: Bitmap, @Nullable transition: Transition<in Bitmap>?) {
      val point: JoinPoint = Factory.makeJP(resourceReadyJoinPoint, this, this, bitmapOrigin, transition)
      resourceReadyAdvice(this, bitmapOrigin, transition, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
   }

   public companion object {

      lateinit var resourceReadyJoinPoint: JoinPoint.StaticPart

      lateinit var loadClearedJoinPoint: JoinPoint.StaticPart

      @JvmStatic
      public fun initJoinPoints() {
         val factory: Factory = Factory("CampaignFragment.java", CoverImageTarget::class.java)
         val resourceReady: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResourceReady", "com.ralnotra.app.fragments.CampaignFragment\$1", "android.graphics.Bitmap:com.bumptech.glide.request.transition.Transition", "bitmapOrigin:transition", "", "void"), 334)
         resourceReadyJoinPoint = resourceReady
         val loadCleared: JoinPoint.StaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLoadCleared", "com.ralnotra.app.fragments.CampaignFragment\$1", "android.graphics.drawable.Drawable", "placeholder", "", "void"), 353)
         loadClearedJoinPoint = loadCleared
      }

      // Runs the method body, then reports the execution to telemetry.
      @JvmStatic
      public fun loadClearedAdvice(target: CoverImageTarget, placeholder: Drawable?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         handleLoadCleared(target, placeholder, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      /**
       * Clearing the load leaves the fragment's chunks and adapter untouched, so an image already
       * shown stays in place.
       */
      @JvmStatic
      public fun handleLoadCleared(target: CoverImageTarget, placeholder: Drawable?, joinPoint: JoinPoint) {
      }

      @JvmStatic
      public fun applyBackgroundBitmap(target: CoverImageTarget, bitmapOrigin: Bitmap, transition: Transition<in Bitmap>?, joinPoint: JoinPoint) {
         // Keeps the aspect ratio, multiplying before the integer division. For example, a
         // 1080-pixel-wide screen and a 500 by 1000 bitmap give 1080 * 1000 / 500 = 2160. A
         // zero-width bitmap makes this throw ArithmeticException.
         val scaledHeight: Int = AppCoreUtilsExtended.getScreenWidth() * bitmapOrigin.getHeight() / bitmapOrigin.getWidth()
         // The width is read from the screen again, so the bitmap comes out exactly screen-wide
         // and scaledHeight tall.
         val bitmap: Bitmap = Bitmap.createScaledBitmap(bitmapOrigin, AppCoreUtilsExtended.getScreenWidth(), scaledHeight, true)
         // Chunk 0 is the cover above the jackpot inset, chunk 1 the inset at its bottom.
         CampaignFragment.getChunkImages(target.outerFragment).put(0, ChunkImage(80, bitmap.getHeight() - CampaignFragment.jackPotTopInset, null))
         // The second arguments of the two chunks add up to the scaled bitmap's height: a height
         // of 2160 and an inset of 200 give 1960 and 200.
         CampaignFragment.getChunkImages(target.outerFragment).put(1, ChunkImage(80, CampaignFragment.jackPotTopInset, null))
         val fragment: CampaignFragment = target.outerFragment
         // The map returned by splitBitmapIntoChunks replaces the fragment's map, so the reads
         // below see the split result rather than the specs put above.
         CampaignFragment.setChunkImages(fragment, BitmapUtil.splitBitmapIntoChunks(bitmap, CampaignFragment.getChunkImages(fragment)))
         CampaignFragment.getAdapter(target.outerFragment).setBgImageBitmap(CampaignFragment.getChunkImages(target.outerFragment))
         // Emptying the fragment's map after the adapter call means the next ready bitmap starts
         // again from keys 0 and 1 only.
         CampaignFragment.getChunkImages(target.outerFragment).clear()
      }

      @JvmStatic
      public fun resourceReadyAdvice(target: CoverImageTarget, bitmapOrigin: Bitmap, transition: Transition<in Bitmap>?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
         // The chunks reach the adapter before telemetry is consulted.
         applyBackgroundBitmap(target, bitmapOrigin, transition, joinPoint)
         val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
         if (manager != null) {
            manager.trackMethodExecution(joinPoint, 0L, 0L, null)
         }
         return null
      }

      init {
         initJoinPoints()
      }
   }
}
