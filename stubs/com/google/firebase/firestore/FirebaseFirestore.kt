// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore, not served here):
// the public classes the app calls, over one in-memory store (LocalStore.kt) seeded at start by
// firebase.local.LocalBackend. Writes apply at once and their Tasks are complete when returned;
// snapshot listeners get the current state when added and again on every change to what they watch,
// on the thread that made the change.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

class FirebaseFirestore private constructor() {
    /**
     * A path with an even number of segments is accepted here, while Firestore throws
     * IllegalArgumentException for a collection path that does not have an odd number of segments.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath.trim('/'))

    fun batch(): WriteBatch = WriteBatch()

    /**
     * The function runs once, under the store lock, and the Task is already complete when
     * returned; Firestore runs it asynchronously and may run it again if the documents it read
     * change before commit.
     */
    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> =
        LocalStore.task { LocalStore.transaction { tx -> updateFunction.apply(tx) } }.also { LocalStore.notifyListeners() }

    companion object {
        private val shared by lazy { firebase.local.LocalBackend.ensureSeeded(); FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<LocalStore.Filter> = emptyList(),
    internal val orders: List<Pair<String, Direction>> = emptyList(),
    internal val limit: Long = -1,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(field: String, op: String, value: Any?) =
        Query(firestore, collectionPath, filters + LocalStore.Filter(field, op, LocalStore.normalize(value)), orders, limit)

    fun whereEqualTo(field: String, value: Any?): Query = where(field, "==", value)
    fun whereNotEqualTo(field: String, value: Any?): Query = where(field, "!=", value)
    /**
     * An empty list matches no documents here, while Firestore throws IllegalArgumentException for
     * an empty 'in' list.
     */
    fun whereIn(field: String, values: List<Any?>): Query = where(field, "in", values)
    fun whereArrayContains(field: String, value: Any): Query = where(field, "array-contains", value)
    fun whereGreaterThan(field: String, value: Any): Query = where(field, ">", value)
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(field, ">=", value)
    fun whereLessThan(field: String, value: Any): Query = where(field, "<", value)
    fun whereLessThanOrEqualTo(field: String, value: Any): Query = where(field, "<=", value)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction), limit)

    /**
     * A limit of zero gives no documents and a negative limit gives all of them, while Firestore
     * throws IllegalArgumentException for any limit that is not positive.
     */
    fun limit(limit: Long): Query = Query(firestore, collectionPath, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = LocalStore.task { LocalStore.query(this) }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        LocalStore.listen({ LocalStore.query(this) }, listener)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) : Query(firestore, path) {
    val id: String get() = path.substringAfterLast('/')

    fun document(): DocumentReference = document(LocalStore.autoId())

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/${documentPath.trim('/')}")

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        return ref.set(data).exception?.let { Tasks.forException(it) } ?: Tasks.forResult(ref)
    }
}

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = LocalStore.task { LocalStore.snapshot(this) }

    fun set(data: Any): Task<Void> = write { it.set(this, data) }

    fun set(data: Any, options: SetOptions): Task<Void> = write { it.set(this, data, options) }

    fun update(data: Map<String, Any?>): Task<Void> = write { it.update(this, data) }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        write { it.update(this, field, value, *moreFieldsAndValues) }

    fun delete(): Task<Void> = write { it.delete(this) }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        LocalStore.listen({ LocalStore.snapshot(this) }, listener)

    private fun write(op: (WriteBatch) -> Unit): Task<Void> = WriteBatch().also(op).commit()

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
    override fun toString() = "DocumentReference($path)"
}

open class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    private val fields: Map<String, Any?>?,
) {
    // The real class is Java: Kotlin callers use both `id` and `getId()`.
    @get:JvmName("id") val id: String get() = getId()
    fun getId(): String = path.substringAfterLast('/')
    val reference: DocumentReference get() = DocumentReference(firestore, path)

    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any>? get() = fields?.let { LocalStore.copy(it) as Map<String, Any> }

    fun exists(): Boolean = fields != null

    operator fun get(field: String): Any? = fields?.let { LocalStore.copy(LocalStore.read(it, field)) }

    fun getString(field: String): String? = typed(field)
    fun getBoolean(field: String): Boolean? = typed(field)
    fun getLong(field: String): Long? = typed<Number>(field)?.toLong()
    fun getDouble(field: String): Double? = typed<Number>(field)?.toDouble()
    fun getTimestamp(field: String): com.google.firebase.Timestamp? = typed(field)
    fun getDate(field: String): java.util.Date? = getTimestamp(field)?.toDate()

    fun <T> toObject(valueType: Class<T>): T? = fields?.let { LocalStore.Mapper.toObject(it, valueType) }

    private inline fun <reified T> typed(field: String): T? = when (val v = get(field)) {
        null -> null
        is T -> v
        else -> throw RuntimeException("Field '$field' is not a ${T::class.java.name}")
    }

    override fun toString() = "DocumentSnapshot($path, $fields)"
}

class QuerySnapshot internal constructor(val query: Query, private val docs: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    // The real class is Java: Kotlin callers use both `documents` and `getDocuments()`.
    @get:JvmName("documents") val documents: List<DocumentSnapshot> get() = docs
    fun getDocuments(): List<DocumentSnapshot> = docs

    val isEmpty: Boolean get() = docs.isEmpty()
    override fun iterator(): Iterator<DocumentSnapshot> = docs.iterator()
}

fun interface EventListener<in T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class Transaction internal constructor() {
    internal val writes = WriteBatch()

    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }

    fun get(documentRef: DocumentReference): DocumentSnapshot = LocalStore.snapshot(documentRef)

    fun set(documentRef: DocumentReference, data: Any): Transaction = apply { writes.set(documentRef, data) }

    fun set(documentRef: DocumentReference, data: Any, options: SetOptions): Transaction =
        apply { writes.set(documentRef, data, options) }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): Transaction = apply { writes.update(documentRef, data) }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): Transaction =
        apply { writes.update(documentRef, field, value, *moreFieldsAndValues) }

    fun delete(documentRef: DocumentReference): Transaction = apply { writes.delete(documentRef) }
}

class WriteBatch internal constructor() {
    internal val ops = mutableListOf<LocalStore.Write>()

    @JvmOverloads
    fun set(documentRef: DocumentReference, data: Any, options: SetOptions? = null): WriteBatch = apply {
        ops += LocalStore.Write(documentRef.path, LocalStore.Mapper.toMap(data), if (options?.merge == true) LocalStore.Mode.MERGE else LocalStore.Mode.SET)
    }

    fun update(documentRef: DocumentReference, data: Map<String, Any?>): WriteBatch = apply {
        ops += LocalStore.Write(documentRef.path, data, LocalStore.Mode.UPDATE)
    }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?): WriteBatch {
        val data = linkedMapOf(field to value)
        // An odd count of extra arguments gives the last field a null value here, while Firestore
        // throws IllegalArgumentException.
        moreFieldsAndValues.toList().chunked(2).forEach { data[it[0] as String] = it.getOrNull(1) }
        return update(documentRef, data)
    }

    fun delete(documentRef: DocumentReference): WriteBatch = apply { ops += LocalStore.Write(documentRef.path, null, LocalStore.Mode.DELETE) }

    /**
     * A batch can be committed again here, while Firestore throws IllegalStateException when a
     * batch is used after commit().
     */
    fun commit(): Task<Void> = LocalStore.task<Void> { LocalStore.commit(ops.toList()); null }.also { LocalStore.notifyListeners() }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

/** Sentinel values resolved by the store when a write is applied. */
open class FieldValue internal constructor(internal val kind: String, internal val operand: Any? = null) {
    companion object {
        @JvmStatic fun serverTimestamp(): FieldValue = FieldValue("serverTimestamp")
        @JvmStatic fun delete(): FieldValue = FieldValue("delete")
        @JvmStatic fun increment(l: Long): FieldValue = FieldValue("increment", l)
        @JvmStatic fun increment(d: Double): FieldValue = FieldValue("increment", d)
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = FieldValue("arrayUnion", elements.toList())
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = FieldValue("arrayRemove", elements.toList())
    }
}

class FirebaseFirestoreException(detailMessage: String, val code: Code) : FirebaseException(detailMessage) {
    /**
     * Only some of Firestore's codes are here; Firestore also has codes such as PERMISSION_DENIED
     * and UNAVAILABLE.
     */
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, FAILED_PRECONDITION, ABORTED }
}

/** Marks a model whose unknown document fields are ignored (the store ignores them for every class). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
