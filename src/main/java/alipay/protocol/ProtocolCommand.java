/*
 * Turns the "name" field of a JSON object into typed commands, and runs the one command kind
 * handled here. parse splits the field on semicolons and keeps each segment that starts with a
 * known command prefix. It then pulls the quoted arguments out of the parentheses of each kept
 * segment. dispatch takes one parsed command; if it has exactly three arguments and the first is
 * tid, it writes a key/value pair to the shared store.
 */
package alipay.protocol;

import android.content.Context;
import android.text.TextUtils;

import environment.SdkEnvironment;

import storage.SdkStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProtocolCommand {
    public com.alipay.sdk.protocol.a_2 type;
    public String[] args;

    // 以;分隔多条命令，括号内为以引号和逗号分隔的参数
    public static List<ProtocolCommand> parse(JSONObject json) {
        com.alipay.sdk.protocol.a_2 none = com.alipay.sdk.protocol.a_2.None;
        ArrayList<ProtocolCommand> commands = new ArrayList<>();
        if (json == null) {
            return commands;
        }
        String names = json.optString("name", "");
        String[] parts;
        if (!TextUtils.isEmpty(names)) {
            parts = names.split(";");
        } else {
            parts = null;
        }
        if (parts == null) {
            return commands;
        }
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            com.alipay.sdk.protocol.a_2 commandType = none;
            if (!TextUtils.isEmpty(part)) {
                for (com.alipay.sdk.protocol.a_2 candidate : com.alipay.sdk.protocol.a_2.values()) {
                    // The first constant in declaration order whose f string is a prefix of the
                    // segment wins. A shorter prefix declared earlier therefore shadows a longer
                    // one.
                    if (part.startsWith(candidate.f)) {
                        commandType = candidate;
                        break;
                    }
                }
            }
            // Empty segments, as from ";;", stay None and are dropped, as do segments with no
            // matching prefix.
            if (commandType != none) {
                ProtocolCommand command = new ProtocolCommand(parts[i], commandType);
                String text = parts[i];
                ArrayList<String> argList = new ArrayList<>();
                int open = text.indexOf('(');
                int close = text.lastIndexOf(')');
                String[] commandArgs;
                // Arguments exist only when a '(' comes before the last ')'. Otherwise args stays
                // null, and dispatch then does nothing.
                if (open != -1 && close != -1 && close > open) {
                    open++;
                    // Example: tid('tid', 'k1', 'v1') gives the inner text 'tid', 'k1', 'v1',
                    // which splits on quote-comma-quote into "'tid", "k1" and "v1'". The -1 limit
                    // keeps empty trailing pieces.
                    String[] rawArgs = text.substring(open, close).split("' *, *'", -1);
                    for (String rawArg : rawArgs) {
                        // Every single and double quote is removed, including any inside a value,
                        // not only the outer pair.
                        argList.add(rawArg.trim().replaceAll("'", "").replaceAll("\"", ""));
                    }
                    commandArgs = argList.toArray(new String[0]);
                } else {
                    commandArgs = null;
                }
                command.args = commandArgs;
                commands.add(command);
            }
        }
        return commands;
    }

    // tid命令：参数为 tid、键、值，键值均非空时保存
    public static void dispatch(ProtocolCommand command) {
        String[] args = command.args;
        // The command type is never checked here; only the argument count and the first argument
        // decide.
        if (args == null || args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            SdkStore store = SdkStore.getInstance((Context) SdkEnvironment.getInstance().context);
            // An empty key or an empty value skips the write without any signal.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                store.put(args[1], args[2]);
            }
        }
    }

    public ProtocolCommand(String name, com.alipay.sdk.protocol.a_2 type) {
        this.type = type;
    }
}
