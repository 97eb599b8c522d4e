/*
 * Exposes the entity's clicked property as a function for value mapping.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity

internal val ClickedFlagGetter = ClickOfficialModelParamEntity::clicked
