/*
 * Gives Gson the full List<OfficialRecommendModelInfo> type, which a class literal would lose.
 */
package com.altetra.modelmodule.fragment.libfragments

import com.google.gson.reflect.TypeToken
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo

class RecommendModelListTypeTokenAlt : TypeToken<List<OfficialRecommendModelInfo>>()
