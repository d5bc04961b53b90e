// Stand-in for kotlinx-serialization-json's JsonElement (see kotlinx.serialization.KSerializer).
package kotlinx.serialization.json

abstract class JsonElement
