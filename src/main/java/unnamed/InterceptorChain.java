package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.MethodDescriptor;

import java.util.List;

/** Utility class that intercepts a Channel via a public static method. */
public class InterceptorChain {
  /**
   * Intercept a channel with the list of interceptors. The list is applied in reverse order, e.g.,
   * the first interceptor will be the last to intercept a call.
   *
   * @param channel      is the Channel to be intercepted
   * @param interceptors is a list of CallInterceptors to apply
   * @return an intercepted Channel
   */
  public static Channel intercept(Channel channel,
                                  List<? extends ClientInterceptor> interceptors) {

    // Only channel is checked here; a null interceptor fails in InterceptedChannel, and an empty
    // list returns the channel unchanged.
    Preconditions.checkNotNull(channel, "channel");
    for (ClientInterceptor interceptor : interceptors) {
      // Each wrap becomes outermost: with [a, b], a call reaches b first, then a.
      channel = new InterceptorChain.InterceptedChannel(channel, interceptor);
    }
    return channel;
  }

  public static class InterceptedChannel extends Channel {
    public final Channel nextChannel;
    public final ClientInterceptor interceptor;

    /**
     * Initialize a channel from the passed in channel and interceptor.
     */
    public InterceptedChannel(Channel nextChannel,
                               ClientInterceptor interceptor) {
      this.nextChannel = nextChannel;
      Preconditions.checkNotNull(interceptor, "interceptor");
      this.interceptor = interceptor;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
      MethodDescriptor<ReqT, RespT> method, CallOptions options) {
      // The interceptor receives the next channel and decides how to call into it.
      return interceptor.interceptCall(method, options, nextChannel);
    }

    @Override
    public String authority() {
      // Authority always comes from the wrapped channel, so wrapping never changes it.
      return nextChannel.authority();
    }
  }
}
