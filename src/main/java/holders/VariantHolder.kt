package holders

import adlog.AdLog
import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d1_2
import androidx.fragment.app.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.j0_2
import androidx.lifecycle.k_2
import androidx.lifecycle.q_2
import androidx.lifecycle.s_2
import bitmap.BitmapResource
import bitmap.RecyclableInputStream
import bytes.ByteBufferStream
import bytes.ByteBuffers
import bytes.SourceStream
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.m_2
import com.google.android.gms.internal.ads.b90
import com.google.android.gms.internal.ads.le
import common.MultiHandler
import common.SharedFactory
import config.ConfigSource
import contracts.ResultContract
import engine.Resource
import events.EventSource
import executors.SerialExecutor
import factorypools.ObjectFactory
import factorypools.Poolable
import factorypools.Resetter
import frames.FrameInfo
import gif.GifDrawable
import inputmethod.ContentInfoImpl
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import keys.ViewModelKey
import listeners.CallbackListener
import load.Options
import measure.Measure
import measure.Measurer
import memory.ArrayPool
import memory.BitmapPool
import os.CancelListener
import pools.Pool
import priorities.Priority
import registry.PendingRegistry
import room.Database
import room.Query
import scheduler.ConfigValue
import scheduling.MainExecutor
import scheduling.TaskExecutor
import solver.GoalRow
import solver.GoalVariable
import solver.TextUtil
import support.Component
import tasks.CompletionListener
import tasks.Task
import transcode.Transcoder
import transport.TransportContext
import twilight.TwilightState
import values.AnimationValue
import videoads.LifecycleCallbacksWrapper
import videoads.VideoController
import view.ContentCallbacks
import viewmodel.CreationExtras
import viewmodel.EmptyCreationExtras
import viewmodel.InitializerFactory
import viewmodel.MutableCreationExtras
import widgets.Widget
import widgets.WidgetContainer

// Shared holder whose three slots are used differently depending on kind.
open class VariantHolder : ContentInfoImpl, ContentCallbacks, CancelListener, TaskExecutor, Transcoder, Pool, Component, CompletionListener {

    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    final override fun getSecondUri(): Uri {
        return third as Uri
    }

    final override fun release() {}

    final override fun transcodeDrawable(resource: Resource, options: Options): Resource? {
        val drawable = resource.get() as Drawable
        return if (drawable is BitmapDrawable) {
            (second as Transcoder).transcodeDrawable(BitmapResource.obtain(drawable.bitmap, first as BitmapPool), options)
        } else if (drawable is GifDrawable) {
            (third as Transcoder).transcodeDrawable(resource, options)
        } else {
            null
        }
    }

    companion object {
        @JvmField
        var instance: VariantHolder? = null
    }

    final override val clipDescription: ClipDescription
        get() = second as ClipDescription

    final override fun peek(): Any? {
        return null
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        if (kind != 27) {
            throw CloneNotSupportedException()
        }
        val copy = VariantHolder((first as com.google.android.gms.internal.measurement.b_2).clone())
        for (entry in third as List<com.google.android.gms.internal.measurement.b_2>) {
            (copy.third as MutableList<Any>).add(entry.clone())
        }
        return copy
    }

    final override fun acquire(): Any {
        val obj = (third as Pool).acquire() ?: (first as ObjectFactory).create().also {
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + it.javaClass)
            }
        }
        if (obj is Poolable) {
            obj.getVerifier().recycled = false
        }
        return obj
    }

    final override fun releaseToPool(o: Any?): Boolean {
        if (o is Poolable) {
            o.getVerifier().recycled = true
        }
        val handlerKind = ((second as Resetter) as MultiHandler).kind
        if (handlerKind != 15) {
            (o as List<*>).let {
                (it as MutableList<*>).clear()
            }
        }
        return (third as Pool).releaseToPool(o)
    }

    open fun getValue(frameInfo: FrameInfo): Any? {
        return third
    }

    override fun toString(): String {
        if (kind == 4) {
            val variable = first as GoalVariable?
            var s1 = "[ "
            if (variable != null) {
                for (i in 0 until 9) {
                    s1 = TextUtil.builder(s1).append((first as GoalVariable).strengthVector[i]).append(" ").toString()
                }
            }
            return s1 + "] " + (first as GoalVariable?)
        }
        return super.toString()
    }

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return if (kind == 14) {
            val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)
            BitmapFactory.decodeStream(ByteBufferStream(byteBuffer), null, options)
        } else if (kind == 15) {
            val stream = (first as m_2).w as RecyclableInputStream
            stream.reset()
            BitmapFactory.decodeStream(stream, null, options)
        } else {
            val fd = (third as m_2).a().fileDescriptor
            BitmapFactory.decodeFileDescriptor(fd, null, options)
        }
    }

    final override fun getFirstUri(): Uri {
        return first as Uri
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        return if (kind == 14) {
            com.bumptech.glide.d_2.s(second as List<ImageHeaderParser>, ByteBuffers.rewind(first as ByteBuffer))
        } else if (kind == 15) {
            val parsers = third as List<ImageHeaderParser>
            val inputStream = (first as m_2).w as RecyclableInputStream
            inputStream.reset()
            com.bumptech.glide.d_2.t(second as ArrayPool, inputStream, parsers)
        } else {
            val parsers = second as List<ImageHeaderParser>
            val rewinder = third as m_2
            val byteArrayPool = first as ArrayPool
            com.bumptech.glide.d_2.u(parsers, ParcelTypeReader(rewinder, 4, byteArrayPool))
        }
    }

    constructor(store: ViewModelStore, factory: SharedFactory?) : this(
        store, factory, EmptyCreationExtras.INSTANCE
    )

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) {
        kind = 10
        first = store
        second = factory
        third = defaultCreationExtras
    }

    fun getOrCreateViewModel(c: Class<*>): ViewModel {
        val canonicalName = c.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return createViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
            c
        )
    }

    fun createViewModel(key: String, c: Class<*>): ViewModel {
        val viewModel = (first as ViewModelStore).a[key] as ViewModel?
        if (c.isInstance(viewModel)) {
            return viewModel!!
        }

        val defaultCreationExtras = MutableCreationExtras(third as CreationExtras)
        defaultCreationExtras.map[ViewModelKey.INSTANCE] = key

        var vm2: ViewModel
        try {
            vm2 = (second as ViewModelProvider.Factory).b(c, defaultCreationExtras)
        } catch (e: AbstractMethodError) {
            vm2 = (second as ViewModelProvider.Factory).a(c)
        }

        val oldVm = (first as ViewModelStore).a.put(key, vm2) as ViewModel?
        if (oldVm != null) {
            oldVm.a()
        }
        return vm2
    }

    final override fun releaseAndroidId(task: Task) {
        val registry = first as PendingRegistry
        val key = second as String
        val future: Future<*> = third as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    fun measureChild(measureStrategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val measure = second as Measure
        val behaviors = widget.dimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        (second as Measure).verticalDimension = widget.getHeight()
        (second as Measure).measuredNeedsSolverPass = false
        (second as Measure).measureStrategy = measureStrategy
        val horizontalMatch = (second as Measure).horizontalBehavior == 3
        val verticalMatch = (second as Measure).verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        if (horizontalRatio && defaults[0] == 4) {
            (second as Measure).horizontalBehavior = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            (second as Measure).verticalBehavior = 1
        }

        measurer.measure(widget, second as Measure)
        widget.setWidth((second as Measure).measuredWidth)
        widget.setHeight((second as Measure).measuredHeight)
        widget.hasBaseline = (second as Measure).measuredHasBaseline
        widget.baselineDistance = (second as Measure).measuredBaseline
        widget.hasBaseline = (second as Measure).measuredBaseline > 0
        (second as Measure).measureStrategy = 0
        return (second as Measure).measuredNeedsSolverPass
    }

    fun getLastKnownLocation2(provider: String): Location? {
        var result: Location? = null
        try {
            if ((second as LocationManager).isProviderEnabled(provider)) {
                result = (second as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return result
    }

    fun queryTags(workSpecId: String?): ArrayList<String?> {
        val acquire: Query = Query.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, workSpecId)
        }
        (first as Database).assertNotSuspendingTransaction()
        val query: Cursor = com.bumptech.glide.d_2.H(first as Database, acquire)
        try {
            val arrayList = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                arrayList.add(if (query.isNull(0)) null else query.getString(0))
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    fun setVideoLifecycleCallbacks(callbacks: b90) {
        synchronized(first!!) {
            third = callbacks
            try {
                (second as VideoController?)?.setLifecycleCallbacks(LifecycleCallbacksWrapper(callbacks))
            } catch (e: RemoteException) {
                AdLog.error("Unable to call setVideoLifecycleCallbacks on video controller.", e)
            }
        }
    }

    fun layoutWidget(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (third as WidgetContainer).pass = pass
        (third as WidgetContainer).layout()
    }

    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        (first as ArrayList<Widget>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (first as ArrayList<Widget>).add(widget)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    fun setVideoController(controller: VideoController) {
        synchronized(first!!) {
            second = controller
            val callbacks = third as b90?
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks)
            }
        }
    }

    fun observeLiveData(event: k_2) {
        if (third != null) {
            (third as j0_2).run()
        }
        third = j0_2(first as s_2, event)
        (second as Handler).postAtFrontOfQueue(third as j0_2)
    }

    final override fun cancelAnimator() {
        (first as Animator).end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Animator from operation " + (second as d1_2) + " has been canceled."
            )
        }
    }

    constructor(service: ExecutorService) {
        kind = 12
        second = Handler(Looper.getMainLooper())
        third = MainExecutor(0, this)
        this.first = SerialExecutor(service)
    }

    fun executeOnPool(runnable: Runnable) {
        (first as SerialExecutor).execute(runnable)
    }

    fun hasPendingAnimations(): Boolean {
        for (entry in second as CopyOnWriteArrayList<e0_2>) {
            if (entry.a.o()) {
                return true
            }
        }
        return false
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.first = backendName
    }

    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        this.third = priority
    }

    fun buildBackendConfig(): TransportContext {
        var s1 = if (this.first as String? == null) " backendName" else ""
        if (this.third as Priority? == null) {
            s1 = s1.plus(" priority")
        }
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s1")
        }
        return TransportContext(this.first as String, this.second as ByteArray?, this.third as Priority)
    }

    fun buildDeltaConfig(): ConfigValue {
        var s1 = if (first as Long? == null) " delta" else ""
        if (second as Long? == null) {
            s1 += " maxAllowedDelay"
        }
        if (third as Set<*>? == null) {
            s1 = android.support.v4.media.b_2.s(s1, " flags")
        }
        if (s1.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s1")
        }
        return ConfigValue(first as Long, second as Long, third as Set<Nothing>)
    }

    fun setValues(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = first as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getValue(frameInfo)
    }

    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        third = thirdValue
        first = firstValue
        second = secondValue
    }

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int, variant: Int) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
    }

    constructor(name: String?, config: ConfigSource?, handler: MultiHandler?) {
        kind = 26
        third = name
        first = config
        second = handler
    }

    constructor(store: ViewModelStore, factory: SharedFactory?, i: Int) : this(store, factory)

    constructor(w: Database) {
        kind = 0
        first = w
        second = InsertionAdapter(this, w, 6)
        third = SharedStatement(this, w, 2)
    }

    constructor(w: com.google.android.gms.internal.measurement.b_2) {
        kind = 27
        first = w
        second = w.clone()
        third = ArrayList<com.google.android.gms.internal.measurement.b_2>()
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 3
        third = TwilightState()
        first = context
        second = locationManager
    }

    constructor(y: WidgetContainer?) {
        kind = 5
        first = ArrayList<Any?>()
        second = Measure()
        third = y
    }

    constructor(y: AnimationValue?) {
        kind = 13
        first = FrameInfo()
        third = y
    }

    constructor(r: Runnable?) {
        kind = 6
        second = CopyOnWriteArrayList<e0_2>()
        third = HashMap<Any?, Any?>()
        first = r
    }

    constructor(owner: ViewModelStoreOwner, factory: InitializerFactory?) : this(
        owner.f(),
        factory,
        // Owners with default extras supply their own; otherwise the empty set is used.
        if (owner is HasDefaultViewModelProviderFactory) owner.d() else EmptyCreationExtras.INSTANCE
    )

    constructor(owner: q_2) {
        kind = 9
        first = s_2(owner)
        second = Handler()
    }

    constructor(source: EventSource, subscriber: Subscriber?) {
        kind = 29
        this.first = subscriber
        this.second = source
        this.third = CallbackListener(
            1,
            this
        )
        source.addListener(this.third as CallbackListener)
    }

    constructor(goalRow: GoalRow?, x: GoalRow?) {
        kind = 4
        third = goalRow
        second = x
    }

    constructor(registry: androidx.activity.result.d_2?, key: String?, contract: ResultContract?) {
        kind = 1
        third = registry
        first = key
        second = contract
    }

    constructor(z: le?, context: Context?, uri: Uri?) {
        kind = 23
        first = z
        second = context
        third = uri
    }

    constructor(arrayPool: ArrayPool?, stream: SourceStream?, parsers: List<ImageHeaderParser>?) {
        kind = 15
        com.bumptech.glide.e_2.g(arrayPool)
        second = arrayPool
        com.bumptech.glide.e_2.g(parsers)
        third = parsers
        first = m_2(stream, arrayPool)
    }

    constructor(fileDescriptor: ParcelFileDescriptor?, list: List<ImageHeaderParser?>?, arrayPool: ArrayPool?) {
        kind = 16
        com.bumptech.glide.e_2.g(arrayPool)
        this.first = arrayPool
        com.bumptech.glide.e_2.g(list)
        this.second = list
        this.third = m_2(fileDescriptor)
    }

    constructor(i: Int) {
        kind = i
        if (kind != 13) {
            if (kind != 27) {
                when (kind) {
                    19, 20 -> {}
                    21 -> first = Any()
                    else -> {
                        first = Collections.emptyList<Any>()
                        second = Collections.emptyList<Any>()
                    }
                }
            } else {
                this.first = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.second = com.google.android.gms.internal.measurement.b_2("", 0L, null)
                this.third = ArrayList<com.google.android.gms.internal.measurement.b_2>()
            }
        } else {
            this.first = FrameInfo()
            this.third = null
        }
    }
}
