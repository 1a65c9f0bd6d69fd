/*
 * One language entry; only isSelected is mutable, starting false.
 */
package language

data class LanguageModel(
    val flags:Int,
    val languageName:String,
    val languageCode:String,
    var isSelected:Boolean = false
)
