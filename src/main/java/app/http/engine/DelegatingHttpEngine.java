/*
 * Forwards a, e, g, h and i to delegate on every call. d, f and v instead return values fixed in
 * the constructor: the passed byteChannel, the delegate's f() result and the DefaultHttpEngine.
 */
package app.http.engine;

import N9.j_2;

import S8.c_2;

import U8.x_2;
import U8.y_2;

import io.ktor.utils.io.p_2;
import io.ktor.utils.io.s_2;

public final class DelegatingHttpEngine extends c_2 {
    public final c_2 delegate;
    public final j_2 engineContext;
    public final H8.b_2 engine;
    public final s_2 byteChannel;

    @Override
    public final U8.p_2 a() {
        return this.delegate.a();
    }

    @Override
    public final s_2 d() {
        return this.byteChannel;
    }

    @Override
    public final c9.b_2 e() {
        return this.delegate.e();
    }

    @Override
    public final j_2 f() {
        return this.engineContext;
    }

    @Override
    public final c9.b_2 g() {
        return this.delegate.g();
    }

    @Override
    public final y_2 h() {
        return this.delegate.h();
    }

    @Override
    public final x_2 i() {
        return this.delegate.i();
    }

    @Override
    public final H8.b_2 v() {
        return this.engine;
    }

    public DelegatingHttpEngine(DefaultHttpEngine defaultHttpEngine, p_2 byteChannel, c_2 delegate) {
        this.engine = defaultHttpEngine;
        this.byteChannel = byteChannel;
        this.delegate = delegate;
        // Read once here, so f() keeps this value even if the delegate's f() later answers
        // differently; a null delegate throws at this line.
        this.engineContext = delegate.f();
    }
}
