# Stand-in for the radio site's JSON API (get_category_posts). Usage: wp_api.py PORT
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

POSTS = 'stubs/posts.json'


def pick(fields, names):
    return {k: v for k, v in fields.items() if k in names.split(',')} if names else fields


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)  # as a proxy it gets the whole URL
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        posts = [p for p in json.load(open(POSTS)) if q.get('category_id') in [str(c['id']) for c in p['categories']]]
        posts = [pick(dict(p, custom_fields=pick(p['custom_fields'], q.get('custom_fields'))), q.get('include'))
                 for p in posts[:int(q.get('count', len(posts)))]]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'posts': posts}).encode())


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
