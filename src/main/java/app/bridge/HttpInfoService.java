package app.bridge;

/** Found by LaunchActivity through java.util.ServiceLoader; it calls no member. */
public interface HttpInfoService {
}
