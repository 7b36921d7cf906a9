// Stand-in internals for Firebase Cloud Firestore: the in-memory store behind FirebaseFirestore.kt.
// Documents by path (subcollections are paths below a document), Firestore's value types (Long,
// Double, String, Boolean, Timestamp, List, Map, DocumentReference), FieldValue sentinels, the
// query filters and orders, snapshot listeners, and the object mapping of toObject/set(pojo).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

internal object LocalStore {
    enum class Mode { SET, MERGE, UPDATE, DELETE }
    class Write(val path: String, val data: Map<String, Any?>?, val mode: Mode)
    class Filter(val field: String, val op: String, val value: Any?)

    private class Registration(val compute: () -> Any, val listener: EventListener<Any?>) {
        @Volatile var active = true
        var last: Any? = Unit
    }

    private val lock = Any()
    private val docs = TreeMap<String, MutableMap<String, Any?>>()
    private val registrations = CopyOnWriteArrayList<Registration>()
    private val DELETED = Any()

    fun reset() {
        registrations.forEach { it.active = false }
        registrations.clear()
        synchronized(lock) { docs.clear() }
    }

    /** Puts a seed document as it is, without firing listeners. */
    fun seed(path: String, data: Map<String, Any?>) = synchronized(lock) { apply(Write(path.trim('/'), data, Mode.SET)) }

    fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..20).map { chars[kotlin.random.Random.nextInt(chars.length)] }.joinToString("")
    }

    /**
     * Reads get a Task that is already complete as well, while Firestore completes get() later,
     * off the calling thread.
     */
    fun <T> task(block: () -> T?): Task<T> = try {
        Tasks.forResult<T>(block())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    // ── reads ────────────────────────────────────────────────────────────────────────────────

    fun snapshot(ref: DocumentReference): DocumentSnapshot =
        synchronized(lock) { DocumentSnapshot(ref.firestore, ref.path, docs[ref.path]?.let(::copyMap)) }

    fun query(q: Query): QuerySnapshot = synchronized(lock) {
        val prefix = q.collectionPath + "/"
        var rows = docs.subMap(prefix, prefix + '\uffff').entries
            .filter { it.key.indexOf('/', prefix.length) < 0 && q.filters.all { f -> matches(it.value, f) } }
            .filter { row -> q.orders.all { has(row.value, it.first) } }
        rows = rows.sortedWith { a, b ->
            for ((field, dir) in q.orders) {
                val c = compare(read(a.value, field), read(b.value, field))
                if (c != 0) return@sortedWith if (dir == Query.Direction.DESCENDING) -c else c
            }
            a.key.compareTo(b.key)
        }
        if (q.limit >= 0) rows = rows.take(q.limit.toInt())
        QuerySnapshot(q, rows.map { DocumentSnapshot(q.firestore, it.key, copyMap(it.value)) })
    }

    fun read(data: Map<String, Any?>, field: String): Any? =
        field.split('.').fold(data as Any?) { cur, key -> (cur as? Map<*, *>)?.get(key) }

    private fun has(data: Map<String, Any?>, field: String): Boolean {
        val keys = field.split('.')
        val parent = keys.dropLast(1).fold(data as Any?) { cur, key -> (cur as? Map<*, *>)?.get(key) } as? Map<*, *>
        return parent?.containsKey(keys.last()) == true
    }

    private fun matches(data: Map<String, Any?>, f: Filter): Boolean {
        if (!has(data, f.field)) return false
        val v = read(data, f.field)
        return when (f.op) {
            "==" -> same(v, f.value)
            "!=" -> v != null && !same(v, f.value)
            "in" -> (f.value as List<*>).any { same(v, it) }
            "array-contains" -> v is List<*> && v.any { same(it, f.value) }
            else -> {
                if (v == null || rank(v) != rank(f.value)) return false
                val c = compare(v, f.value)
                when (f.op) { ">" -> c > 0; ">=" -> c >= 0; "<" -> c < 0; else -> c <= 0 }
            }
        }
    }

    private fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) compare(a, b) == 0 else a == b

    private fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is DocumentReference -> 6
        is List<*> -> 8
        is Map<*, *> -> 9
        else -> 5
    }

    private fun compare(a: Any?, b: Any?): Int {
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val bl = b as List<*>
                a.zip(bl).map { compare(it.first, it.second) }.firstOrNull { it != 0 } ?: a.size.compareTo(bl.size)
            }
            else -> 0
        }
    }

    // ── writes ───────────────────────────────────────────────────────────────────────────────

    /** Applies the writes; the caller then calls [notifyListeners], outside the write's Task. */
    fun commit(ops: List<Write>) = synchronized(lock) { applyAll(ops) }

    private fun applyAll(ops: List<Write>) {
        // All or nothing: an update of a document missing at that point fails the batch before any write.
        val exists = HashMap<String, Boolean>()
        for (op in ops) {
            if (op.mode == Mode.UPDATE && !(exists[op.path] ?: docs.containsKey(op.path))) {
                throw FirebaseFirestoreException("NOT_FOUND: No document to update: ${op.path}", FirebaseFirestoreException.Code.NOT_FOUND)
            }
            exists[op.path] = op.mode != Mode.DELETE
        }
        ops.forEach(::apply)
    }

    fun <T> transaction(block: (Transaction) -> T): T {
        val result: T
        synchronized(lock) {
            val tx = Transaction()
            result = block(tx)
            applyAll(tx.writes.ops)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun apply(w: Write) {
        when (w.mode) {
            Mode.DELETE -> docs.remove(w.path)
            // FieldValue.delete() inside a plain set() drops the field here, while Firestore
            // throws IllegalArgumentException and allows it only in update() or in a merge set.
            Mode.SET -> docs[w.path] = LinkedHashMap<String, Any?>().also { m -> w.data!!.forEach { (k, v) -> setField(m, listOf(k), v) } }
            Mode.MERGE -> merge(docs.getOrPut(w.path) { LinkedHashMap() }, w.data!!)
            Mode.UPDATE -> {
                val m = docs.getValue(w.path)
                w.data!!.forEach { (k, v) -> setField(m, k.split('.'), v) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun merge(target: MutableMap<String, Any?>, src: Map<String, Any?>) {
        for ((k, v) in src) {
            val cur = target[k]
            if (v is Map<*, *> && cur is MutableMap<*, *>) merge(cur as MutableMap<String, Any?>, Mapper.toMap(v))
            else setField(target, listOf(k), v)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setField(m: MutableMap<String, Any?>, keys: List<String>, v: Any?) {
        var cur = m
        for (k in keys.dropLast(1)) {
            cur = cur[k] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { cur[k] = it }
        }
        val r = resolve(v, cur[keys.last()])
        if (r === DELETED) cur.remove(keys.last()) else cur[keys.last()] = r
    }

    private fun resolve(v: Any?, current: Any?): Any? {
        if (v !is FieldValue) return normalize(v)
        // A server timestamp becomes the device clock at once, so every read and listener sees a
        // Timestamp, while Firestore leaves the field null in local snapshots by default until the
        // server resolves it.
        return when (v.kind) {
            "serverTimestamp" -> Timestamp.now()
            "delete" -> DELETED
            "increment" -> {
                val by = v.operand as Number
                if (current is Long && by is Long) current + by
                else if (current is Number) current.toDouble() + by.toDouble()
                else by
            }
            "arrayUnion" -> (current as? List<*>).orEmpty().let { old -> old + normalize(v.operand).let { it as List<*> }.filter { it !in old }.distinct() }
            else -> (current as? List<*>).orEmpty().let { old -> val gone = normalize(v.operand) as List<*>; old.filter { it !in gone } }
        }
    }

    /** A value as Firestore stores it. */
    fun normalize(v: Any?): Any? = when (v) {
        null, is String, is Boolean, is Long, is Double, is Timestamp, is DocumentReference -> v
        is Int -> v.toLong()
        is Short -> v.toLong()
        is Byte -> v.toLong()
        is Float -> v.toString().toDouble()
        is Number -> v.toDouble()
        is Date -> Timestamp(v)
        is Enum<*> -> v.name
        is CharSequence -> v.toString()
        is FieldValue -> resolve(v, null).takeIf { it !== DELETED }
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m ->
            v.forEach { (k, e) -> resolve(e, null).let { if (it !== DELETED) m[k.toString()] = it } }
        }
        is Iterable<*> -> v.map(::normalize)
        is Array<*> -> v.map(::normalize)
        else -> normalize(Mapper.toMap(v))
    }

    @Suppress("UNCHECKED_CAST")
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> copyMap(v as Map<String, Any?>)
        is List<*> -> v.map(::copy)
        else -> v
    }

    private fun copyMap(m: Map<String, Any?>): MutableMap<String, Any?> = LinkedHashMap<String, Any?>().also { c -> m.forEach { (k, v) -> c[k] = copy(v) } }

    // ── listeners ────────────────────────────────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> listen(compute: () -> T, listener: EventListener<T>): ListenerRegistration {
        val reg = Registration(compute, listener as EventListener<Any?>)
        registrations += reg
        deliver(reg)
        return ListenerRegistration {
            reg.active = false
            registrations.remove(reg)
        }
    }

    fun notifyListeners() = registrations.forEach(::deliver)

    private fun deliver(reg: Registration) {
        if (!reg.active) return
        val value = reg.compute()
        val signature = when (value) {
            is DocumentSnapshot -> listOf(value.exists(), value.data)
            is QuerySnapshot -> value.documents.map { it.reference.path to it.data }
            else -> value
        }
        synchronized(reg) {
            if (signature == reg.last) return
            reg.last = signature
        }
        // The error argument is always null here, while Firestore can report an error, such as a
        // denied permission, and then stops calling the listener.
        reg.listener.onEvent(value, null)
    }

    // ── object mapping ───────────────────────────────────────────────────────────────────────

    object Mapper {
        fun toMap(obj: Any): Map<String, Any?> {
            if (obj is Map<*, *>) return LinkedHashMap<String, Any?>().also { m -> obj.forEach { (k, v) -> m[k.toString()] = v } }
            val name = obj.javaClass.name
            require(!name.startsWith("java.") && !name.startsWith("android.") && !name.startsWith("kotlin.")) {
                "Could not serialize object. Serializing $name is not supported"
            }
            // Every non-static, non-transient field is written under its field name, private
            // fields included, and annotations such as @Exclude or @PropertyName are not read.
            // Firestore maps public getters and fields, so a Kotlin property isActive is stored as
            // "active" there but as "isActive" here.
            return LinkedHashMap<String, Any?>().also { m -> fields(obj.javaClass).forEach { m[it.name] = it.get(obj) } }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> toObject(data: Map<String, Any?>, valueType: Class<T>): T = convert(data, valueType) as T

        private fun fields(c: Class<*>): List<Field> = generateSequence(c) { it.superclass }
            .takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }
            .onEach { it.isAccessible = true }
            .toList()

        private fun raw(t: Type): Class<*> = when (t) {
            is Class<*> -> t
            is ParameterizedType -> raw(t.rawType)
            is WildcardType -> raw(t.upperBounds[0])
            else -> Any::class.java
        }

        private fun arg(t: Type, i: Int): Type = (t as? ParameterizedType)?.actualTypeArguments?.get(i) ?: Any::class.java

        private fun fail(v: Any, c: Class<*>): Nothing =
            throw RuntimeException("Could not deserialize object. Failed to convert value of type ${v.javaClass.name} to ${c.name}")

        @Suppress("UNCHECKED_CAST")
        private fun convert(v: Any?, type: Type): Any? {
            if (v == null) return null
            val c = raw(type)
            return when {
                c == Any::class.java -> copy(v)
                c == String::class.java -> v as? String ?: fail(v, c)
                c == java.lang.Boolean::class.java || c == java.lang.Boolean.TYPE -> v as? Boolean ?: fail(v, c)
                c == java.lang.Long::class.java || c == java.lang.Long.TYPE -> (v as? Number ?: fail(v, c)).toLong()
                // A Long outside the Int range wraps around here, while Firestore throws a
                // deserialization error.
                c == java.lang.Integer::class.java || c == Integer.TYPE -> (v as? Number ?: fail(v, c)).toInt()
                c == java.lang.Double::class.java || c == java.lang.Double.TYPE -> (v as? Number ?: fail(v, c)).toDouble()
                c == java.lang.Float::class.java || c == java.lang.Float.TYPE -> (v as? Number ?: fail(v, c)).toFloat()
                c == Number::class.java -> v as? Number ?: fail(v, c)
                c == Date::class.java -> (v as? Timestamp)?.toDate() ?: v as? Date ?: fail(v, c)
                c == Timestamp::class.java -> v as? Timestamp ?: (v as? Date)?.let(::Timestamp) ?: fail(v, c)
                c == DocumentReference::class.java -> v as? DocumentReference ?: fail(v, c)
                c.isEnum -> enumValue(c, v as? String ?: fail(v, c))
                // Any Collection or Iterable type is filled here, Sets included, while Firestore
                // accepts only Lists and throws for other collection types.
                Collection::class.java.isAssignableFrom(c) || c == Iterable::class.java -> {
                    val list = (v as? List<*> ?: fail(v, c)).map { convert(it, arg(type, 0)) }
                    if (Set::class.java.isAssignableFrom(c)) list.toCollection(LinkedHashSet()) else list
                }
                Map::class.java.isAssignableFrom(c) ->
                    LinkedHashMap<String, Any?>().also { m -> (v as? Map<*, *> ?: fail(v, c)).forEach { (k, e) -> m[k.toString()] = convert(e, arg(type, 1)) } }
                else -> bean(v as? Map<String, Any?> ?: fail(v, c), c)
            }
        }

        private fun enumValue(c: Class<*>, s: String): Any {
            val values = c.enumConstants as Array<Enum<*>>
            // A case-insensitive name match or a match on a String field of the constant is also
            // accepted here, while Firestore matches only the exact name or @PropertyName.
            return values.firstOrNull { it.name == s } ?: values.firstOrNull { it.name.equals(s, ignoreCase = true) }
                ?: values.firstOrNull { e -> c.declaredFields.any { f -> !Modifier.isStatic(f.modifiers) && f.type == String::class.java && f.apply { isAccessible = true }.get(e) == s } }
                ?: throw RuntimeException("Could not find enum value of ${c.name} for value \"$s\"")
        }

        private fun bean(data: Map<String, Any?>, c: Class<*>): Any {
            val ctor = try {
                c.getDeclaredConstructor().apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Could not deserialize object. Class ${c.name} does not define a no-argument constructor.")
            }
            val obj = ctor.newInstance()
            for (f in fields(c)) {
                // A Kotlin property `isActive` is matched by "isActive" and by the bean name "active".
                val keys = listOfNotNull(f.name, f.name.takeIf { it.length > 2 && it.startsWith("is") && it[2].isUpperCase() }?.let { it[2].lowercase() + it.substring(3) })
                val key = keys.firstOrNull { data.containsKey(it) } ?: continue
                val value = convert(data[key], f.genericType)
                // A stored null keeps a non-null default, so a Kotlin non-null property never holds null.
                if (value == null && (f.type.isPrimitive || f.get(obj) != null)) continue
                f.set(obj, value)
            }
            return obj
        }
    }
}
