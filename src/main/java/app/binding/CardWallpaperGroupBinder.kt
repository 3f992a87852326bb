/*
 * Exposes the generated binding's bind method as a reusable View-to-binding function object.
 */
package app.binding

import android.view.View
import com.wp3.databinding.ItemCardWallpaperGroupBinding

object CardWallpaperGroupBinder : Function1<View, ItemCardWallpaperGroupBinding> by ItemCardWallpaperGroupBinding::bind
