/*
 * Shared heading text style: the Montserrat font resource at 22 sp, used for the welcome screen's
 * title.
 */
package com.rennetro.scrollblock.presentation.common

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.rennetro.scrollblock.R

val h2style = TextStyle(
    fontFamily = FontFamily(Font(R.font.montserrat)),
    fontSize = 22.sp
)
