package pelvivia;

class TextWriter
 {
}
