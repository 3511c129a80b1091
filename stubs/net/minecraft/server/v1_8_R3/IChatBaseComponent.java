// Stand-in for the server's internal IChatBaseComponent (v1_8_R3): the text of a chat component.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {

    String getText();

    class ChatSerializer {

        /**
         * Reads a component from its JSON form, {"text": "..."}; JSON is read as the YAML it also is.
         */
        public static IChatBaseComponent a(String json) {
            Map<?, ?> component = new Yaml().load(json);
            // Only the text is kept; the server's parser also keeps styles and children.
            String text = String.valueOf(component.get("text"));
            return () -> text;
        }
    }
}
