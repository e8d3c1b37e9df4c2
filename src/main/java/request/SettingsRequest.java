// Stands for the embedded crash SDK's settings request (what its settings call turns into query parameters and headers).
package request;

public final class SettingsRequest {
}
