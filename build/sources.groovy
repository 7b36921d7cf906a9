// Run by gmavenplus in the 'initialize' phase, before android.groovy.
// Gathers the sources to compile into target/sources: every file under src/main/java and stubs/,
// less the files named in build/excluded-sources.txt (one path a line, relative to the project,
// then '#' and the first missing name that keeps the file out). The list only shrinks.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

def base = project.basedir
def out = new File(project.build.directory, 'sources')
def listFile = new File(base, 'build/excluded-sources.txt')
def excluded = listFile.isFile() ? listFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set : [] as Set
out.deleteDir()
int copied = 0
['src/main/java', 'stubs'].each { root ->
    def dir = new File(base, root)
    if (!dir.isDirectory()) return
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = base.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (rel in excluded || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def to = new File(out, dir.toPath().relativize(f.toPath()).toString())
        to.parentFile.mkdirs()
        Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING)
        copied++
    }
}
log.info("sources: ${copied} files to compile, ${excluded.size()} left out (build/excluded-sources.txt)")
