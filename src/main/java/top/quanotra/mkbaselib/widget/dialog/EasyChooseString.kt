/*
 * Wraps a mutable String as DialogDataSelectable; the private constructor forces creation through
 * create().
 */
package top.quanotra.mkbaselib.widget.dialog

class EasyChooseString private constructor(var item: String) :DialogDataSelectable{
	override fun itemData(): String = item

	var innerIndex:Int?=null

	companion object{
		@JvmStatic
		fun create(item:String):EasyChooseString{
			return EasyChooseString(item)
		}
	}

}
