/*
 * Reuses FileProvider unchanged under a class of this module.
 */
package com.belnovik.libcore.imgchoose.basic;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {

}
