// Stand-in for Minecraft's language (not the game): the texts of the loaded lang file.
package net.minecraft.locale

object Language {
    private val texts = HashMap<String, String>()

    /** Loads a lang file: one JSON object of keys and texts. */
    fun load(json: String) = Regex("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"").findAll(json).forEach { texts[it.groupValues[1]] = it.groupValues[2] }

    fun getOrDefault(key: String) = texts[key] ?: key
}
