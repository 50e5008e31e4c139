/*
 * Holds one grid cell: a drawable resource id and its title.
 */
package app.grid

import androidx.annotation.DrawableRes

data class GridItem(
    @DrawableRes val icon: Int, 
    val title: String
)
