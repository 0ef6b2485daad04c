// Example: does the host's part. Loads the client mod as the loader would, joins a world, fills the recipe
// manager and reloads the recipe viewer; then builds and runs a command with the debug command DSL.
import cc.cassian.rrv.api.recipe.ItemView
import cc.cassian.rrv.client.recipe.ClientRecipeManager
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.exceptions.CommandSyntaxException
import dev.kikugie.elytratrims.debug.command.ConstantArgumentTypeFactory
import dev.kikugie.elytratrims.debug.command.DefaultArgumentTypeFactory
import dev.kikugie.elytratrims.debug.command.ET_COROUTINE_SCOPE
import dev.kikugie.elytratrims.debug.command.LiteralCommandBuilder
import dev.kikugie.elytratrims.debug.command.ParsedArgumentTypeFactory
import dev.kikugie.elytratrims.recipe.ETSmithingRecipe
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import net.fabricmc.api.ClientModInitializer
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.commands.CommandBuildContext
import net.minecraft.core.Holder
import net.minecraft.core.RegistryAccess
import net.minecraft.core.registries.Registries
import net.minecraft.locale.Language
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.item.crafting.Ingredient
import net.minecraft.world.item.crafting.RecipeHolder
import net.minecraft.world.item.crafting.RecipeType
import net.minecraft.world.item.crafting.SmithingTrimRecipe
import net.minecraft.world.item.equipment.trim.TrimPattern

/**
 * Does what the loader and game would do before the mod runs: reads the mod metadata from the
 * classpath, loads the English lang file and runs the client entrypoint. It then sets up a world
 * and recipes so the recipe viewer reload has something to build from.
 */
fun main() {
    val modJson = resource("fabric.mod.json")
    // Captures the value of the first "id" key found anywhere in the JSON text, and that value
    // names the assets folder used on the next line; `!!` fails if there is no such key.
    val modId = Regex("\"id\"\\s*:\\s*\"([^\"]+)\"").find(modJson)!!.groupValues[1]
    Language.load(resource("assets/$modId/lang/en_us.json"))
    // Only the first class name in the "client" array is used; its no-argument constructor is
    // called reflectively, and the cast fails unless the class implements ClientModInitializer.
    val entrypoint = Regex("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").find(modJson)!!.groupValues[1]
    (Class.forName(entrypoint).getDeclaredConstructor().newInstance() as ClientModInitializer).onInitializeClient()

    val patterns = listOf("coast", "dune").map { Holder(TrimPattern(Identifier.withDefaultNamespace(it))) }
    // A level must exist before the reload and its registry must hold the trim patterns: without a
    // level the provider adds no entries, and without patterns it skips both random-trim ones.
    Minecraft.getInstance().level = ClientLevel(RegistryAccess(mapOf(Registries.TRIM_PATTERN to patterns)))
    val additions = listOf("glow_ink_sac", "ender_eye", "clock", "shield", "white_banner", "iron_ingot gold_ingot", "amethyst_shard")
    // zip pairs additions with DECORATION_RECIPES by position, so the sixth string, split on its
    // space, gives RANDOM_TRIM two materials; with two patterns that entry shows 2 × 2 = 4 trimmed
    // results.
    val recipes = ETSmithingRecipe.DECORATION_RECIPES.zip(additions).map { (id, addition) ->
        id to SmithingTrimRecipe(null, ingredient("elytra"), ingredient(*addition.split(' ').toTypedArray()))
    } + (Identifier.withDefaultNamespace("coast_armor_trim_smithing_template_smithing_trim") to
        SmithingTrimRecipe(ingredient("coast_armor_trim_smithing_template"), ingredient("iron_chestplate"), ingredient("copper_ingot")))
    recipes.forEach { (id, recipe) -> ClientRecipeManager.INSTANCE.add(RecipeType.SMITHING, RecipeHolder(ResourceKey<Any>(id), recipe)) }

    val entries = ItemView.reload()
    // Decoration ids print false because the reload callback excluded them from the smithing
    // category; the vanilla trim id added last is not among them and prints true.
    recipes.forEach { (id) -> println("$id shown in smithing: ${!ItemView.isExcluded(Identifier.withDefaultNamespace("smithing"), id)}") }
    entries.forEach(::println)
    runCommands()
}

fun runCommands() {
    val root = LiteralCommandBuilder("trims")
    root.literal("give") { give ->
        give.argument("count", DefaultArgumentTypeFactory(Int::class)) { count, _ ->
            count.argument("glow", ConstantArgumentTypeFactory(BoolArgumentType.bool())) { glow, _ ->
                glow.argument("name", ParsedArgumentTypeFactory { it.readString().uppercase() }) { name, _ ->
                    name.runs { println("count=${count.getter(it)} glow=${glow.getter(it)} name=${name.getter(it)}") }
                    // The context is the receiver here, so `source` is the value passed to
                    // execute, "console"; the block is launched on ET_COROUTINE_SCOPE and may
                    // print after execute returns.
                    name.runsAsync { println("async block ran for $source") }
                }
            }
        }
    }
    val dispatcher = CommandDispatcher<Any?>()
    dispatcher.register(root.build(CommandBuildContext()))
    // The quoted second input reaches the name parser as one string, giving TWO WORDS; "many"
    // cannot be read as the Int count, so the third input ends in the catch below.
    for (input in listOf("trims give 3 true steve", "trims give 12 false \"two words\"", "trims give many true steve")) {
        try {
            println("$input -> ${dispatcher.execute(input, "console")}")
        } catch (e: CommandSyntaxException) {
            println("$input -> syntax error: ${e.message}")
        }
    }
    // Waits for every async block launched on the shared scope so their output appears before main
    // returns.
    runBlocking { ET_COROUTINE_SCOPE.coroutineContext.job.children.toList().joinAll() }
}

private fun resource(path: String) = Thread.currentThread().contextClassLoader.getResource(path)!!.readText()

private fun ingredient(vararg items: String) = Ingredient(items.map { Item(Identifier.withDefaultNamespace(it)) })
