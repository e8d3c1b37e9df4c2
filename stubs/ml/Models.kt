// Stand-in for the lens SDK's on-device inference (its model, weights and rule files), under the
// names the app's code names (the lens engine is a renderer and is not rebuilt): weights are kept as
// float tensors and a task keeps the model and rule file it was given; nothing is inferred.
package ml

import java.io.File

/** A float tensor of [shape]; [data] holds its values in row-major order. */
class Tensor(val shape: IntArray) {
    val data = FloatArray(shape.fold(1) { size, dim -> size * dim })
}

/** A model built from named weights. */
class InferenceModel(val weights: Map<String, Tensor>) {
    companion object {
        /** Renames from the weight file's keys to the model's; keys not listed keep their name. */
        val weightKeyMapping: Map<String, String> = emptyMap()
    }
}

/** One use of a model: its use case and version name its rule file, fetched from [ruleUri]. */
class ModelTask(val useCase: String, val versionId: Any?, val ruleUri: String?) {
    var model: InferenceModel? = null
    var ruleFile: File? = null
}

/** Where the models' files are kept. */
object ModelRegistry {
    var directory: File = File(System.getProperty("java.io.tmpdir"), "ml")

    fun mlDirectory(): File = directory.also { it.mkdirs() }
}

/** Kind 0: gives the task its model once the task's rule file is at hand. */
class ModelFileHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val task: ModelTask,
    private val model: InferenceModel,
) : download.DownloadCallback {
    override fun loadModelFile(file: File) {
        if (!file.exists()) return
        task.ruleFile = file
        task.model = model
    }
}
