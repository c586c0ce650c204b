package holder;

public final class MessageHolder {
    public MessageHolder(String message) {}
}
