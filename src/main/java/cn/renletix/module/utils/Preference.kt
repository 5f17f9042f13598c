/*
 * Backs a Kotlin property with one key in a private SharedPreferences file. getValue and setValue
 * forward to get() and put(), which pick a typed accessor from the runtime type of the default
 * when reading and of the value when writing. Other objects are stored as Java-serialised bytes
 * encoded as Base64 text.
 */
package cn.renletix.module.utils

import android.content.Context
import android.content.SharedPreferences
import cn.renletix.module.BaseApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import android.util.Base64
import kotlin.reflect.KProperty

/**
 * A property stored in the app's SharedPreferences under [name]. Primitives and Strings are stored as
 * they are, other (Serializable) values serialised. Storage is opened on first access, so the delegate
 * can be created before the application context is set.
 */
class Preference<T>(private val name: String, private val default: T) {

    /**
     * Opened on the first get or put, so BaseApplication.context must be set by then.
     */
    private val prefs: SharedPreferences by lazy {
        BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(value)

    @Suppress("UNCHECKED_CAST")
    private fun get(): T = with(prefs) {
        // The branch follows the default, not the stored entry. For example, with a default of 0L
        // and an Int stored under the same name, getLong throws ClassCastException.
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> getString(name, null)?.let { deserialize(it) } ?: default
        } as T
    }

    private fun put(value: T) = with(prefs.edit()) {
        // apply() writes to disk in the background, but the next get already sees the new value in
        // memory.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            // Writing null removes the key, so the next read falls back to the default.
            null -> remove(name)
            else -> putString(name, serialize(value as Serializable))
        }.apply()
    }

    private fun serialize(obj: Serializable): String {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes the object data before toByteArray reads it.
        ObjectOutputStream(bytes).use { it.writeObject(obj) }
        // NO_WRAP keeps the text on one line; deserialize decodes with the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * The cast is unchecked, so a stored object of another class only fails where the caller uses
     * it as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deserialize(text: String): T =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() as T }

    companion object {
        /**
         * Every Preference shares this one file, so two properties with the same name overwrite
         * each other.
         */
        const val FILE_NAME = "app_preference"
    }
}
