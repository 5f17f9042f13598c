/*
 * Walks a DocumentFile tree depth-first and yields each directory before its contents. The
 * iterator keeps a stack of nodes. A directory node first returns its own file, then its children
 * one by one, listed lazily; a file leaf returns its file once. computeNext emits what the top
 * node returns, pushes a new node when a child is a directory, and pops nodes once they are used
 * up.
 */
package files;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

import kotlin.collections.AbstractIterator;
import kotlin.sequences.Sequence;

//深度优先的树形遍历
public final class FileIterable implements Sequence<DocumentFile> {
    public final DocumentFile root;

    public FileIterable(DocumentFile file) {
        root = file;
    }

    @Override
    public Iterator<DocumentFile> iterator() {
        // Each call starts a fresh walk from root, so the sequence can be iterated more than once.
        return new FileIterator();
    }

    /**
     * file is the node's own file; next() returns successive entries and then null once the node
     * is used up.
     */
    public abstract static class Node {
        public final DocumentFile file;

        public Node(DocumentFile file) {
            this.file = file;
        }

        public abstract DocumentFile next();
    }

    public abstract static class DirNode extends Node {
        public DirNode(DocumentFile file) {
            super(file);
            file.isDirectory();
        }
    }

    public final class FileIterator extends AbstractIterator<DocumentFile> {
        public final ArrayDeque<Node> stack = new ArrayDeque<>();

        {
            // if this file is dir
            if (root.isDirectory()) {
                stack.push(new ChildrenNode(root));
            } else if (root.isFile()) {
                stack.push(new FileLeaf(root));
            } else {
                // A root that is neither a directory nor a file yields an empty sequence.
                done();
            }
        }

        @Override
        public void computeNext() {
            DocumentFile file;
            while (true) {
                // Example: a root A holding b.txt and a directory C that holds d yields A, b.txt,
                // C, d. The nodes for C and A then return null and are popped, and done() ends the
                // walk.
                Node node = stack.peek();
                if (node == null) {
                    file = null;
                    break;
                }

                file = node.next();
                if (file == null) {
                    // A used-up node is popped, and the loop goes back to its parent.
                    stack.pop();
                } else if (Objects.equals(file, node.file) || !file.isDirectory()) {
                    break;
                } else {
                    stack.push(new ChildrenNode(file));
                }
            }

            if (file != null) {
                setNext(file);
            } else {
                done();
            }
        }

        public final class ChildrenNode extends DirNode {
            //visited为false代表第一次访问
            public DocumentFile[] children;
            /**
             * Position of the next child to return.
             */
            public int index;
            public boolean visited;

            //第一次返回目录本身，之后依次返回其子文件
            @Override
            public DocumentFile next() {
                if (!visited) {
                    visited = true;
                    return file;
                }

                // Children are listed on the first child request only. A null or empty listing
                // ends the node at once.
                if ((children != null && index >= children.length)) return null;
                if (children == null) {
                    children = file.listFiles();
                    if (children == null || children.length == 0) return null;
                }
                return children[index++];
            }

            public ChildrenNode(DocumentFile dir) {
                super(dir);
            }
        }

        public final class FileLeaf extends Node {
            //visited是对是否访问过这个文件叶子节点的记录，
            public boolean visited;

            @Override
            public DocumentFile next() {
                // A leaf yields its file once and then returns null, so computeNext pops it.
                if (visited) return null;
                visited = true;
                return file;
            }

            public FileLeaf(DocumentFile file) {
                super(file);
                file.isFile();
            }
        }
    }
}
